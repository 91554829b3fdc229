// Stand-in for Firebase Realtime Database (com.google.firebase.database.MutableData).
package com.google.firebase.database;

public class MutableData {
    Object value;

    MutableData(Object value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> type) {
        if (value == null) {
            return null;
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            if (type == Integer.class) return (T) Integer.valueOf(number.intValue());
            if (type == Long.class) return (T) Long.valueOf(number.longValue());
            if (type == Double.class) return (T) Double.valueOf(number.doubleValue());
        }
        // A plain cast; Firebase instead maps a map onto a custom class's fields.
        return type.cast(value);
    }

    public void setValue(Object newValue) {
        value = FirebaseDatabase.normalize(newValue);
    }
}
