// Stand-in for WorkManager's logger (androidx.work.Logger; the work-runtime library is not served).
package androidx.work;

import android.util.Log;

public class Logger {
    private static final Logger INSTANCE = new Logger();
    // Android log tags are limited to 23 characters.
    private static final int MAX_TAG_LENGTH = 23;

    public static String tagWithPrefix(String tag) {
        String prefixed = "WM-" + tag;
        return prefixed.length() <= MAX_TAG_LENGTH ? prefixed : prefixed.substring(0, MAX_TAG_LENGTH);
    }

    public static Logger get() {
        return INSTANCE;
    }

    /**
     * Always logs, unlike WorkManager's logger, which checks its minimum level.
     */
    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
