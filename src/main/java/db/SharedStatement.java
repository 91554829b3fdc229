/*
 * Callers pair each acquire with a release of the same object. Releasing the cached statement
 * clears the atomic inUse flag so the next acquire may take it, while releasing a one-off closes
 * it. The cached statement is compiled on the first successful acquire and kept in a volatile
 * field. createQuery runs on every compile, so it should give the same SQL each time.
 */
package db;

import androidx.room.RoomDatabase;

import java.util.concurrent.atomic.AtomicBoolean;

import sqlite.SqlStatement;

/**
 * Hands out one compiled statement per subclass and takes it back; while it is out, other callers
 * get a freshly compiled one.
 */
public abstract class SharedStatement {
    private final RoomDatabase database;
    private final AtomicBoolean inUse = new AtomicBoolean(false);
    private volatile SqlStatement statement;

    public SharedStatement(RoomDatabase database) {
        this.database = database;
    }

    /**
     * The SQL the statement is compiled from.
     */
    protected abstract String createQuery();

    protected SqlStatement acquire() {
        // Only the caller that flips inUse from false to true gets the cached statement.
        if (inUse.compareAndSet(false, true)) {
            if (statement == null) {
                statement = database.compileStatement(createQuery());
            }
            return statement;
        }
        return database.compileStatement(createQuery());
    }

    protected void release(SqlStatement released) {
        // Compared by identity, so only the exact cached object frees the flag, and anything else
        // is treated as a one-off.
        if (released == statement) {
            inUse.set(false);
        } else {
            released.close();
        }
    }
}
