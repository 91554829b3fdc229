// Stand-in for Play services' Preconditions (play-services-basement, an AAR not served here): only
// checkNotNull, which the analytics connector calls.
package com.google.android.gms.common.internal;

public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
