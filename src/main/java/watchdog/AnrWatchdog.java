/*
 * A daemon thread posts a counter update to the main Handler and checks after each timeout whether
 * it ran. The volatile tick is written on the main thread and read here, and the listener may be
 * swapped from any thread.
 */
package watchdog;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts a tick to the main thread and waits for the timeout. When the tick has not run by then,
 * the listener gets one AnrEvent for that stall; watching resumes once the main thread answers.
 * Stops when interrupted.
 */
public class AnrWatchdog extends Thread {
    public interface AnrListener {
        void onAnr(AnrEvent anrEvent);
    }

    private final int timeoutMillis;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile AnrListener listener;
    private volatile long tick = 0;

    public AnrWatchdog(int timeoutMillis) {
        super("AnrWatchdog");
        this.timeoutMillis = timeoutMillis;
        setDaemon(true);
    }

    public AnrWatchdog setListener(AnrListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void run() {
        while (!isInterrupted()) {
            // Each round expects the next value, so a tick left from an older round cannot match.
            final long sent = tick + 1;
            mainHandler.post(() -> tick = sent);
            try {
                Thread.sleep(timeoutMillis);
            } catch (InterruptedException e) {
                return;
            }
            if (tick != sent) {
                AnrListener current = listener;
                if (current != null) {
                    current.onAnr(new AnrEvent(Looper.getMainLooper().getThread(), timeoutMillis));
                }
                // Polls at most every 100 ms until this round's tick lands. With a 5000 ms timeout
                // and a 12 s block, one event goes out at about 5 s, and the next round starts
                // once the main thread runs again.
                while (tick != sent && !isInterrupted()) {
                    try {
                        Thread.sleep(Math.min(timeoutMillis, 100));
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }
    }
}
