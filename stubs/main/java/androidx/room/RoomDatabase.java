// Stand-in for androidx.room.RoomDatabase (Room runtime, served only as an AAR): compiles statements
// on an Android SQLiteDatabase, which Robolectric runs with real SQLite.
package androidx.room;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import sqlite.SqlStatement;

public class RoomDatabase {
    private final SQLiteDatabase db;

    public RoomDatabase(SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * Compiles on the given database at once, without the main-thread check Room's own
     * compileStatement makes when main-thread queries are not allowed.
     */
    public SqlStatement compileStatement(String sql) {
        final SQLiteStatement statement = db.compileStatement(sql);
        return new SqlStatement() {
            @Override
            public long executeInsert() {
                return statement.executeInsert();
            }

            @Override
            public void bindNull(int index) {
                statement.bindNull(index);
            }

            @Override
            public void bindLong(int index, long value) {
                statement.bindLong(index, value);
            }

            @Override
            public void bindDouble(int index, double value) {
                statement.bindDouble(index, value);
            }

            @Override
            public void bindString(int index, String value) {
                statement.bindString(index, value);
            }

            @Override
            public void bindBlob(int index, byte[] value) {
                statement.bindBlob(index, value);
            }

            @Override
            public void close() {
                statement.close();
            }
        };
    }
}
