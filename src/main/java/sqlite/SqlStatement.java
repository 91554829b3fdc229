package sqlite;

/**
 * A compiled statement that can be run again with new bindings.
 */
public interface SqlStatement extends SqlProgram {
    /**
     * Runs the statement as an INSERT and returns the new row id, or -1 when nothing was inserted.
     */
    long executeInsert();
}
