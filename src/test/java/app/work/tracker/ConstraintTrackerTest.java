/*
 * Checks ConstraintTracker's listener handling with a tracker over one boolean state. Tracking
 * starts with the first listener and stops after the last one is removed. Each newly added
 * listener hears the current value once, and adding the same listener again does nothing. setState
 * only queues a notification when the value actually changes.
 */
package app.work.tracker;

import static org.junit.Assert.*;

import android.content.Context;
import constraints.ConstraintListener;
import executor.TaskExecutor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConstraintTrackerTest {
    /** Example: a tracker of one boolean condition (say, "charging"). */
    static class ChargingTracker extends ConstraintTracker<Boolean> {
        /**
         * The fields record calls: whether tracking is on, and how many times it was started.
         */
        boolean tracking;
        int starts;

        ChargingTracker(Context context, TaskExecutor executor) { super(context, executor); }

        @Override public Boolean getInitialState() { return false; }
        @Override public void startTracking() { tracking = true; starts++; }
        @Override public void stopTracking() { tracking = false; }
    }

    @Test
    public void tracksFromFirstListenerToLastRemovalAndNotifiesOnlyChanges() {
        List<Runnable> queued = new ArrayList<>();
        // TaskExecutor's one method hands out queued::add, so change notifications wait in
        // `queued` until the test runs them.
        ChargingTracker tracker = new ChargingTracker(RuntimeEnvironment.getApplication(), () -> queued::add);
        List<Boolean> a = new ArrayList<>(), b = new ArrayList<>();
        ConstraintListener<Boolean> first = a::add, second = b::add;

        tracker.addListener(first);
        tracker.addListener(second);
        // Adding `first` a second time is ignored: `a` still holds one value, and tracking has
        // started only once.
        tracker.addListener(first);
        assertTrue(tracker.tracking);
        assertEquals(1, tracker.starts);
        assertEquals(Arrays.asList(false), a);   // each new listener hears the current value once
        assertEquals(Arrays.asList(false), b);

        // Setting the value it already has queues nothing. The change to true queues one task,
        // which notifies both listeners.
        tracker.setState(false);
        assertTrue(queued.isEmpty());
        tracker.setState(true);
        queued.get(0).run();
        assertEquals(Arrays.asList(false, true), a);
        assertEquals(Arrays.asList(false, true), b);

        // Tracking continues while `second` remains and stops only when the last listener is
        // removed.
        tracker.removeListener(first);
        assertTrue(tracker.tracking);
        tracker.removeListener(second);
        assertFalse(tracker.tracking);
    }
}
