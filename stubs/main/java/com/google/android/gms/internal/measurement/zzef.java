// Stand-in for the measurement SDK's internal entry point zzef (play-services-measurement, not served
// here): zzg makes the one process-wide measurement object, zzd returns its AppMeasurementSdk.
// Data collection starts as the bundle's "dataCollectionDefaultEnabled" says (on when absent).
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class zzef {
    private static zzef instance;
    private final AppMeasurementSdk sdk;

    private zzef(Bundle options) {
        sdk = new AppMeasurementSdk(options == null || options.getBoolean("dataCollectionDefaultEnabled", true));
    }

    public static synchronized zzef zzg(Context context, String tag, String origin, String name, Bundle options) {
        if (instance == null) {
            instance = new zzef(options);
        }
        return instance;
    }

    public AppMeasurementSdk zzd() {
        return sdk;
    }
}
