/*
 * Inserts one entity per call by acquiring the shared statement, having the subclass bind the
 * entity's values, then executing the insert.
 */
package db;

import androidx.room.RoomDatabase;

import sqlite.SqlStatement;

public abstract class InsertionAdapter<T> extends SharedStatement {
    public InsertionAdapter(RoomDatabase database) {
        super(database);
    }

    protected abstract void bind(SqlStatement statement, T t);

    public final void insert(T t) {
        SqlStatement statement = acquire();
        try {
            bind(statement, t);
            statement.executeInsert();
        } finally {
            // This runs even when binding or execution throws, so the acquired statement is always
            // handed back.
            release(statement);
        }
    }
}
