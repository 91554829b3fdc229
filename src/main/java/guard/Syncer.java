/*
 * The section's return value, typed by T, passes back to the caller through runSynchronized.
 */
package guard;

/**
 * Runs a section of work while holding the guard shared by everything that touches the event store.
 */
public interface Syncer {
    <T> T runSynchronized(Section<T> section);

    interface Section<T> {
        T run();
    }
}
