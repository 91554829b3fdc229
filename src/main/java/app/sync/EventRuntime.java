/*
 * Bundles the fixed set of collaborators that event upload uses. The constructor and fields are
 * package-private and final. Only app.sync code can build an instance and read its fields
 * directly, and no field can be replaced afterwards. Two separate Clock references are held, one
 * for wall time and one for monotonic time.
 */
package app.sync;

import android.content.Context;

import java.util.concurrent.Executor;

import backend.Store;
import guard.Syncer;
import persistence.EventStore;
import persistence.Scheduler;
import time.Clock;

/**
 * Holds what event upload runs with; built through RuntimeFactory.
 */
public class EventRuntime {
    final Context context;
    final Store store;
    final EventStore eventStore;
    final Dispatcher dispatcher;
    final Executor executor;
    final Syncer syncer;
    final Clock wallClock;
    final Clock monotonicClock;
    final Scheduler scheduler;

    EventRuntime(Context context, Store store, EventStore eventStore, Dispatcher dispatcher,
            Executor executor, Syncer syncer, Clock wallClock, Clock monotonicClock,
            Scheduler scheduler) {
        this.context = context;
        this.store = store;
        this.eventStore = eventStore;
        this.dispatcher = dispatcher;
        this.executor = executor;
        this.syncer = syncer;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
        this.scheduler = scheduler;
    }
}
