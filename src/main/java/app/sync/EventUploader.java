/*
 * Uploads stored events in the background. start hands the work to the executor, and on that
 * thread the syncer wraps a pass that dispatches every loaded event with the argument 1.
 */
package app.sync;

import java.util.concurrent.Executor;

import guard.Syncer;
import model.Event;
import persistence.EventStore;

public class EventUploader {

    private final Executor executor;
    private final EventStore eventStore;
    private final Dispatcher dispatcher;
    private final Syncer syncer;

    EventUploader(Executor executor, EventStore eventStore, Dispatcher dispatcher, Syncer syncer) {
        this.executor = executor;
        this.eventStore = eventStore;
        this.dispatcher = dispatcher;
        this.syncer = syncer;
    }

    public void start() {

        executor.execute(() -> scheduleUpload());
    }

    private void scheduleUpload() {
        syncer.runSynchronized(() -> uploadAll());
    }

    /**
     * Written as a value-returning callback for runSynchronized. The null result carries nothing,
     * and an empty store dispatches nothing.
     */
    private Object uploadAll() {
        for (Event event : eventStore.loadEvents()) {
            dispatcher.dispatch(event, 1);
        }

        return null;
    }
}
