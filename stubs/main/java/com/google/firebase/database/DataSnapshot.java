// Stand-in for Firebase Realtime Database (com.google.firebase.database.DataSnapshot): getValue()
// gives a HashMap for a map, Long or Double for a number.
package com.google.firebase.database;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
