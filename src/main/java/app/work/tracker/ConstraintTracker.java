package app.work.tracker;

import android.content.Context;

import androidx.work.Logger;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import constraints.ConstraintListener;

import executor.TaskExecutor;

/**
 * Shares one tracked value among listeners, and tracks only while at least one listener is
 * registered.
 */
public abstract class ConstraintTracker<T> {
    private static final String TAG = Logger.tagWithPrefix("ConstraintTracker");
    T currentValue;
    protected final Context context;
    // Synchronization lock for listeners and current value
    private final Object lock = new Object();

    private final Set<ConstraintListener<T>> listeners = new LinkedHashSet<>();
    // Associated task executor
    protected final TaskExecutor taskExecutor;

    ConstraintTracker(Context context, TaskExecutor taskExecutor) {
        // Keeps the app-wide context rather than whichever context the caller passed in.
        this.context = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
    }

    /**
     * Registers a listener to {@link ConstraintTracker}. If the specified {@code listener} was
     * already added, this method does nothing.
     * <p/>
     * A newly added listener is notified of the current value right away through
     * {@link ConstraintListener#onStateChanged(Object)}.
     */
    public void addListener(final ConstraintListener<T> listener) {
        synchronized (lock) {
            // add returns false for a listener already present, so a duplicate gets no second
            // callback. A new listener is called on the caller's thread while the lock is held,
            // unlike setState, which hands notification to the executor.
            if (listeners.add(listener)) {
                // Check if this is the first listener added, if so start tracking.
                if (listeners.size() == 1) {
                    // The state is read again each time the set goes from empty to one listener,
                    // replacing whatever value was left from an earlier session.
                    currentValue = getInitialState();
                    Logger.get().debug(TAG, String.format("%s: initial state = %s",
                            getClass().getSimpleName(), currentValue));
                    startTracking();
                }
                // Send last state anyway.
                listener.onStateChanged(currentValue);
            }
        }
    }

    /**
     * Gets tracked state synchronously, used to initialize listeners
     * once a listener is added.
     */
    public abstract T getInitialState();

    /**
     * When the first listener is added to this Tracker, this callback is triggered.
     * It is triggered in a synchronized() block.
     */
    public abstract void startTracking();

    /**
     * Un-Registers a listener from {@link ConstraintTracker} silently.
     */
    public void removeListener(final ConstraintListener<T> listener) {
        synchronized (lock) {
            // Tracking stops only when a removal actually empties the set; removing an unknown
            // listener never stops it.
            if (listeners.remove(listener) && listeners.isEmpty()) {
                stopTracking();
            }
        }
    }

    /**
     * When the last listener is removed from this Tracker, this callback is triggered.
     * It is triggered in a synchronized() block.
     */
    public abstract void stopTracking();

    /**
     * If the state has changed, it notifies all listeners about the current state on the
     * task executor, otherwise doesn't do anything.
     */
    public void setState(final T newState) {
        synchronized (lock) {
            // Equal values, including both null, are ignored, so listeners are told only about
            // changes.
            if (currentValue == newState
                    || (currentValue != null && currentValue.equals(newState))) {
                return;
            }
            currentValue = newState;
            // Copied under the lock so the executor iterates a fixed list; listeners added or
            // removed afterwards do not affect this round.
            final List<ConstraintListener<T>> copy = new ArrayList<>(listeners);
            taskExecutor.getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    for (ConstraintListener<T> listener : copy) {
                        // The field is read when the task runs, not newState, so if setState
                        // changed it again before then, listeners receive the later value.
                        listener.onStateChanged(currentValue);
                    }
                }
            });
        }
    }
}
