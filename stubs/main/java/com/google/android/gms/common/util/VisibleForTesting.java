// Stand-in for Play services' VisibleForTesting annotation (play-services-basement, an AAR not served here).
package com.google.android.gms.common.util;

public @interface VisibleForTesting {
}
