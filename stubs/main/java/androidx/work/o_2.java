// Stand-in for WorkManager's logger (androidx.work.Logger, under its shortened name o_2; the
// work-runtime library is not served): f = tag with prefix, c = the shared logger, a = debug.
package androidx.work;

import android.util.Log;

public class o_2 {
    private static final o_2 INSTANCE = new o_2();
    // Android log tags are limited to 23 characters.
    private static final int MAX_TAG_LENGTH = 23;

    public static String f(String tag) {
        String prefixed = "WM-" + tag;
        return prefixed.length() <= MAX_TAG_LENGTH ? prefixed : prefixed.substring(0, MAX_TAG_LENGTH);
    }

    public static o_2 c() {
        return INSTANCE;
    }

    public void a(String tag, String message) {
        Log.d(tag, message);
    }
}
