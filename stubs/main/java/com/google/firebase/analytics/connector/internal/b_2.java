// Stand-in for the Firebase analytics connector's internal validator (firebase-analytics, not served
// here; shortened name b_2). Rules: an origin is a short lower-case word; an event or property name
// starts with a letter, holds letters, digits and '_' (at most 40), and does not use the reserved
// prefixes "firebase_", "google_" or "ga_"; parameter keys follow the name rule; parameter and property
// values are String, Long, Integer, Double or Boolean.
package com.google.firebase.analytics.connector.internal;

import android.os.Bundle;

import app.analytics.AnalyticsService;

public final class b_2 {
    private static final String[] RESERVED_PREFIXES = {"firebase_", "google_", "ga_"};

    private b_2() {
    }

    /** Whether the origin may log through the connector. */
    public static boolean g(String origin) {
        return origin != null && origin.matches("[a-z]{1,24}");
    }

    /** Whether the event name and every parameter key are valid. */
    public static boolean f(String name, Bundle params) {
        if (!isValidName(name)) {
            return false;
        }
        if (params != null) {
            for (String key : params.keySet()) {
                if (!isValidName(key)) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Whether every parameter value is of a type measurement accepts. */
    public static boolean d(String origin, String name, Bundle params) {
        for (String key : params.keySet()) {
            if (!isValidValue(params.get(key))) {
                return false;
            }
        }
        return true;
    }

    /** Marks the parameters with the origin that logged them. */
    public static void c(String origin, String name, Bundle params) {
        params.putString("_o", origin);
    }

    public static boolean e(AnalyticsService.ConditionalProperty property) {
        return property != null && g(property.origin) && isValidName(property.name)
                && isValidValue(property.value);
    }

    public static Bundle a(AnalyticsService.ConditionalProperty property) {
        Bundle bundle = new Bundle();
        bundle.putString("origin", property.origin);
        bundle.putString("name", property.name);
        putValue(bundle, "value", property.value);
        return bundle;
    }

    public static AnalyticsService.ConditionalProperty b(Bundle bundle) {
        AnalyticsService.ConditionalProperty property = new AnalyticsService.ConditionalProperty();
        property.origin = bundle.getString("origin");
        property.name = bundle.getString("name");
        property.value = bundle.get("value");
        return property;
    }

    private static boolean isValidName(String name) {
        if (name == null || !name.matches("[A-Za-z][A-Za-z0-9_]{0,39}")) {
            return false;
        }
        for (String prefix : RESERVED_PREFIXES) {
            if (name.startsWith(prefix)) {
                return false;
            }
        }
        return true;
    }

    private static boolean isValidValue(Object value) {
        return value instanceof String || value instanceof Long || value instanceof Integer
                || value instanceof Double || value instanceof Boolean;
    }

    private static void putValue(Bundle bundle, String key, Object value) {
        if (value instanceof String) {
            bundle.putString(key, (String) value);
        } else if (value instanceof Long) {
            bundle.putLong(key, (Long) value);
        } else if (value instanceof Integer) {
            bundle.putInt(key, (Integer) value);
        } else if (value instanceof Double) {
            bundle.putDouble(key, (Double) value);
        } else if (value instanceof Boolean) {
            bundle.putBoolean(key, (Boolean) value);
        }
    }
}
