/*
 * Runs AnrWatchdog with a 1000 ms timeout against Robolectric's main looper, which runs posted
 * messages only when the test calls idle(). The test first answers three ticks and expects no
 * report, then stops answering and expects exactly one report however long the stall lasts.
 */
package watchdog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AnrWatchdogTest {
    @Test
    public void reportsOnceWhileTheMainThreadIsBlockedAndNotWhileItAnswers() throws Exception {
        AtomicInteger reports = new AtomicInteger();
        CountDownLatch reported = new CountDownLatch(1);
        AnrWatchdog watchdog = new AnrWatchdog(1000).setListener(e -> {
            reports.incrementAndGet();
            reported.countDown();
        });
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Drains messages already queued so the first non-idle state seen below is the watchdog's
        // tick.
        main.idle();
        watchdog.start();
        try {
            // the main thread answers each tick as soon as it is posted: the watchdog posts the
            // next tick only after checking the one before, so three answered ticks mean two
            // checks passed without a report
            for (int answered = 0; answered < 3; ) {
                if (main.isIdle()) {
                    // Nothing posted yet: polls every millisecond for the watchdog's next tick.
                    Thread.sleep(1);
                } else {
                    main.idle();
                    answered++;
                }
            }
            assertEquals(0, reports.get());
            // the main thread stops answering: one report for the stall, however long it lasts
            assertTrue(reported.await(30, TimeUnit.SECONDS));
            Thread.sleep(2500);   // more than two timeouts
            assertEquals(1, reports.get());
        } finally {
            // Interrupt is what stops the watchdog thread; the capped join then checks it has
            // ended.
            watchdog.interrupt();
            watchdog.join(30_000);
        }
        assertFalse(watchdog.isAlive());
    }
}
