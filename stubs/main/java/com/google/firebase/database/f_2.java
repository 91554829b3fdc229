// Stand-in for Firebase Realtime Database (com.google.firebase.database.MutableData), under the
// obfuscated names the game calls: c(type) getValue(Class), d(value) setValue.
package com.google.firebase.database;

public class f_2 {
    Object value;

    f_2(Object value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public <T> T c(Class<T> type) {
        if (value == null) {
            return null;
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            if (type == Integer.class) return (T) Integer.valueOf(number.intValue());
            if (type == Long.class) return (T) Long.valueOf(number.longValue());
            if (type == Double.class) return (T) Double.valueOf(number.doubleValue());
        }
        return type.cast(value);
    }

    public void d(Object newValue) {
        value = c_2.normalize(newValue);
    }
}
