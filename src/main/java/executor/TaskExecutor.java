/*
 * Single getter returning the Executor that notifications are dispatched on.
 */
package executor;

import java.util.concurrent.Executor;

/**
 * Supplies the executor that listener notifications run on.
 */
public interface TaskExecutor {
    Executor getExecutor();
}
