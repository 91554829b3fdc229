/*
 * Checks Logger's gate: nothing is written while logging is disabled. Once it is enabled, only
 * messages at or above the set level reach android.util.Log, which Robolectric's ShadowLog records
 * per tag.
 */
package app.log;

import static org.junit.Assert.*;

import android.util.Log;
import java.util.List;
import logging.LogLevel;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {
    @After public void reset() {
        // Logger's settings are static, so they are restored here to keep other tests unaffected.
        Logger.setEnabled(false);
        Logger.setLevel(LogLevel.VERBOSE);
    }

    /** Example: enable logging at WARNING and log at several levels. */
    @Test
    public void onlyEnabledMessagesAtOrAboveTheLevelAreLogged() {
        // This is logged while logging is still disabled, so it must not appear.
        Logger.warn("sdk", "before enabling");
        Logger.setEnabled(true);
        Logger.setLevel(LogLevel.WARNING);
        Logger.debug("sdk", "too verbose");
        Logger.warn("sdk", "slow");
        // ERROR ranks above WARNING, and the throwable is passed on together with the message.
        Logger.errorWithThrowable("sdk", "failed", new RuntimeException());

        List<ShadowLog.LogItem> logged = ShadowLog.getLogsForTag("sdk");
        assertEquals(2, logged.size());
        assertEquals(Log.WARN, logged.get(0).type);
        assertEquals("slow", logged.get(0).msg);
        assertEquals(Log.ERROR, logged.get(1).type);
        assertNotNull(logged.get(1).throwable);
    }
}
