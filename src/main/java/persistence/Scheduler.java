package persistence;

/**
 * Schedules upload work; EventRuntime only holds it.
 */
public interface Scheduler {
}
