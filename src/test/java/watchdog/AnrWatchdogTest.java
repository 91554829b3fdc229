package watchdog;

import static org.junit.Assert.*;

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
        watchdog.start();
        try {
            // the main looper answers every tick for a while: no report
            for (int i = 0; i < 30; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            assertEquals(0, reports.get());
            // the main thread stops answering: one report for the stall, however long it lasts
            assertTrue(reported.await(5, TimeUnit.SECONDS));
            Thread.sleep(2500);
            assertEquals(1, reports.get());
        } finally {
            watchdog.interrupt();
            watchdog.join(2000);
        }
        assertFalse(watchdog.isAlive());
    }
}
