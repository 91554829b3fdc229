/*
 * Builds an EventUploader through its factory from four suppliers: an executor that only queues, a
 * store that always returns the same two events, a dispatcher that records what it gets, and a
 * syncer that raises a flag while its section runs. The dispatcher itself asserts that every call
 * comes inside the syncer's section and on attempt 1. The test runs the queued work by hand, so it
 * decides exactly when the upload happens.
 */
package app.sync;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import guard.Syncer;
import model.Event;
import persistence.EventStore;
import org.junit.Test;

public class EventUploaderTest {
    private final List<Runnable> queued = new ArrayList<>();
    /**
     * execute only appends to `queued`, so nothing runs until the test calls run() itself.
     */
    private final Executor executor = queued::add;
    private final List<Event> stored = Arrays.asList(new Event(), new Event());
    private final EventStore store = () -> stored;
    private final List<Object> dispatched = new ArrayList<>();
    private boolean inSection;
    /**
     * Each dispatch must come while inSection is true and with attempt 1. A call outside the
     * section, or a retry, fails the test from inside the upload.
     */
    private final Dispatcher dispatcher = (event, attempt) -> {
        assertTrue(inSection);
        assertEquals(1, attempt);
        dispatched.add(event);
    };
    private final Syncer syncer = new Syncer() {
        // The flag is cleared in finally, so it drops even if the section throws.
        @Override public <T> T runSynchronized(Section<T> section) {
            inSection = true;
            try { return section.run(); } finally { inSection = false; }
        }
    };

    /** Example: an uploader from its factory, started, uploads the stored events on its executor. */
    @Test
    public void startedUploaderDispatchesEveryStoredEventOnceUnderTheSyncer() {
        EventUploader uploader = EventUploaderFactory.create(() -> executor, () -> store, () -> dispatcher, () -> syncer).get();

        uploader.start();
        assertTrue(dispatched.isEmpty());   // start only queues the work
        // Runs the one queued task. If start() queued nothing, get(0) throws.
        queued.get(0).run();

        // Compares the lists element by element, so both events must be dispatched exactly once
        // and in stored order.
        assertEquals(stored, dispatched);
    }
}
