/*
 * Checks InsertionAdapter against an in-memory SQLite database: a subclass supplies the INSERT
 * text and binds each value, and every insert must go through the same compiled statement, even
 * after one fails.
 */
package db;

import static org.junit.Assert.*;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import androidx.room.RoomDatabase;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import sqlite.SqlStatement;

@RunWith(RobolectricTestRunner.class)
public class InsertionAdapterTest {
    /**
     * create(null) gives an in-memory database, new for each test and closed after it.
     */
    private final SQLiteDatabase sqlite = SQLiteDatabase.create(null);

    @After public void close() { sqlite.close(); }

    /** Example: an adapter for one table, inserting rows through its shared statement. */
    @Test
    public void adapterInsertsRowsThroughOneSharedStatementReleasedEvenOnFailure() {
        sqlite.execSQL("CREATE TABLE gem (id INTEGER PRIMARY KEY, name TEXT)");
        List<SqlStatement> used = new ArrayList<>();
        InsertionAdapter<String> adapter = new InsertionAdapter<String>(new RoomDatabase(sqlite)) {
            @Override protected String createQuery() { return "INSERT INTO gem (name) VALUES (?)"; }
            @Override protected void bind(SqlStatement statement, String name) {
                used.add(statement);
                statement.bindString(1, name);   // Android refuses a null string here
            }
        };

        adapter.insert("ruby");
        assertThrows(IllegalArgumentException.class, () -> adapter.insert(null));
        adapter.insert("opal");

        // Entries 0, 1 and 2 are the ruby, null and opal inserts; the third getting the same
        // statement shows the throwing insert returned it to the adapter.
        assertSame(used.get(0), used.get(2));   // the failed insert gave the statement back
        try (Cursor c = sqlite.rawQuery("SELECT name FROM gem ORDER BY id", null)) {
            // Only two rows exist, so the failed insert wrote nothing.
            assertEquals(2, c.getCount());
            c.moveToFirst();
            assertEquals("ruby", c.getString(0));
            c.moveToNext();
            assertEquals("opal", c.getString(0));
        }
    }
}
