// Stand-in for Firebase Realtime Database (com.google.firebase.database.DataSnapshot), under the
// obfuscated name the game calls: c() getValue (HashMap for a map, Long or Double for a number).
package com.google.firebase.database;

public class a_2 {
    private final Object value;

    a_2(Object value) {
        this.value = value;
    }

    public Object c() {
        return value;
    }
}
