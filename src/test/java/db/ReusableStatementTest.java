/*
 * Checks ReusableStatement, a pooled holder of SQL text and bound arguments: each argument must be
 * replayed onto a real SQLite statement with its own type, and release returns a statement to a
 * pool that hands back the smallest one large enough.
 */
package db;

import static org.junit.Assert.*;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import androidx.room.RoomDatabase;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import sqlite.SqlStatement;

@RunWith(RobolectricTestRunner.class)
public class ReusableStatementTest {
    private final SQLiteDatabase sqlite = SQLiteDatabase.create(null);

    @After public void close() { sqlite.close(); }

    /** Example: bind a pooled statement's arguments, replay them on SQLite, give it back to the pool. */
    @Test
    public void pooledStatementReplaysEachArgumentByTypeAndIsReusedBySmallestFit() {
        sqlite.execSQL("CREATE TABLE cell (a, b, c, d, e)");
        ReusableStatement query = ReusableStatement.obtain("INSERT INTO cell VALUES (?, ?, ?, ?, ?)", 5);
        query.bindNull(1);
        query.bindLong(2, 7);
        query.bindDouble(3, 1.5);
        query.bindString(4, "gem");
        query.bindBlob(5, new byte[] {1, 2});

        SqlStatement statement = new RoomDatabase(sqlite).compileStatement(query.getSql());
        query.bindTo(statement);
        statement.executeInsert();
        // typeof shows the storage class each column received, and hex(e) shows the blob bytes, so
        // {1, 2} reads as 0102.
        try (Cursor c = sqlite.rawQuery("SELECT typeof(a), typeof(b), typeof(c), typeof(d), typeof(e), b, c, d, hex(e) FROM cell", null)) {
            c.moveToFirst();
            String[] expected = {"null", "integer", "real", "text", "blob", "7", "1.5", "gem", "0102"};
            for (int i = 0; i < expected.length; i++) assertEquals(expected[i], c.getString(i));
        }

        ReusableStatement small = ReusableStatement.obtain("SELECT ?", 1);
        small.release();
        query.release();
        // The pool holds capacities 1 and 5; a request for 3 skips the too-small one and gets the
        // 5, while a request for 1 still gets the exact fit.
        assertSame(query, ReusableStatement.obtain("SELECT ?, ?, ?", 3));   // smallest pooled capacity >= 3
        assertSame(small, ReusableStatement.obtain("SELECT ?", 1));
    }
}
