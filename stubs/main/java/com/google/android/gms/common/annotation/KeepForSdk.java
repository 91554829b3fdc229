// Stand-in for Play services' KeepForSdk annotation (play-services-basement, an AAR not served here).
package com.google.android.gms.common.annotation;

import java.lang.annotation.Documented;

@Documented
public @interface KeepForSdk {
}
