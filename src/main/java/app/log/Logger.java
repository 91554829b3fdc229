/*
 * Gates each Android log call behind a global on/off switch and a minimum level, both held in
 * volatile statics so a change made on one thread is seen by logging calls on other threads.
 */
package app.log;

import android.util.Log;

import logging.LogLevel;

public class Logger {
    /**
     * Starts false, so nothing is written until setEnabled(true) is called, whatever the level.
     */
    private static volatile boolean enabled;
    private static volatile LogLevel level = LogLevel.VERBOSE;

    public static void debug(String tag, String message) {
        if (isLoggable(LogLevel.DEBUG)) {
            Log.d(tag, message);
        }
    }

    public static void error(String tag, String message) {
        if (isLoggable(LogLevel.ERROR)) {
            Log.e(tag, message);
        }
    }

    public static void errorWithThrowable(String tag, String message, Throwable throwable) {
        if (isLoggable(LogLevel.ERROR)) {
            Log.e(tag, message, throwable);
        }
    }

    /**
     * The enabled check comes first, so a disabled logger never consults the level.
     */
    static boolean isLoggable(LogLevel messageLevel) {
        if (!isEnabled()) {
            return false;
        }
        return level.accepts(messageLevel);
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        Logger.enabled = enabled;
    }

    public static void setLevel(LogLevel level) {
        Logger.level = level;
    }

    public static void warn(String tag, String message) {
        if (isLoggable(LogLevel.WARNING)) {
            Log.w(tag, message);
        }
    }
}
