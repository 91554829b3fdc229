/*
 * Records a query's SQL and its bound arguments in per-index arrays, so bindTo can replay them
 * onto another program. It recycles instances through a static pool keyed by capacity. Callers
 * obtain an instance sized for their argument count, bind values by 1-based index, use it as a
 * query, then release it to the pool. The pool holds at most 15 entries after any release.
 */
package db;

import sqlite.SqlProgram;
import sqlite.SqlQuery;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class ReusableStatement implements SqlQuery, SqlProgram {
    // Released statements, keyed by their capacity
    static final TreeMap<Integer, ReusableStatement> pool = new TreeMap<>();
    final int capacity;
    int argCount;
    final long[] longs;
    final double[] doubles;
    final String[] strings;
    final byte[][] blobs;
    private volatile String sql;
    private final int[] types;

    private ReusableStatement(int n) {
        capacity = n;
        // Arrays get n + 1 slots because binding indexes start at 1, so index n must fit and slot
        // 0 stays unused.
        types = new int[n + 1];
        longs = new long[n + 1];
        doubles = new double[n + 1];
        strings = new String[n + 1];
        blobs = new byte[n + 1][];
    }

    // Reuses the smallest pooled statement with enough capacity, or creates a new one
    public static ReusableStatement obtain(String query, int minArgs) {
        ReusableStatement stmt;
        synchronized (pool) {
            // ceilingEntry picks the smallest key at or above minArgs. For example, with
            // capacities 3 and 8 pooled and minArgs 5, the 8 is taken and argCount becomes 5, so
            // bindTo replays only indexes 1 to 5.
            Map.Entry<Integer, ReusableStatement> entry = pool.ceilingEntry(minArgs);
            if (entry != null) {
                Integer key = entry.getKey();
                // The entry is removed while the lock is held, so two callers can never receive
                // the same instance.
                pool.remove(key);
                stmt = entry.getValue();
                stmt.setup(query, minArgs);
                return stmt;
            }
        }
        // A new instance is built outside the lock because it touches no pool state.
        stmt = new ReusableStatement(minArgs);
        stmt.setup(query, minArgs);
        return stmt;
    }

    // Above 15 pooled entries, drops the largest ones until 10 remain
    private static void trimPool() {
        if (pool.size() <= 15) return;
        // With 16 pooled entries, excess is 6, so the iterator removes the six largest capacities
        // and 10 remain.
        int excess = pool.size() - 10;
        var keys = pool.descendingKeySet();
        Iterator<Integer> it = keys.iterator();
        while (excess-- > 0) {
            it.next();
            it.remove();
        }
    }

    @Override
    public void bindTo(SqlProgram statement) {
        // Type codes: 1 null, 2 long, 3 double, 4 string, 5 blob
        for (int i = 1; i <= argCount; i++) {
            // A type code of 0, for an index never bound, matches no case, so that index is
            // skipped.
            switch (types[i]) {
                case 1 -> statement.bindNull(i);
                case 2 -> statement.bindLong(i, longs[i]);
                case 3 -> statement.bindDouble(i, doubles[i]);
                case 4 -> statement.bindString(i, strings[i]);
                case 5 -> statement.bindBlob(i, blobs[i]);
            }
        }
    }

    @Override
    public String getSql() {
        return sql;
    }

    @Override
    public void bindString(int index, String value) {
        types[index] = 4;
        strings[index] = value;
    }

    @Override
    public void close() {
    }

    void setup(String query, int n) {
        sql = query;
        argCount = n;
    }

    @Override
    public void bindDouble(int index, double value) {
        types[index] = 3;
        doubles[index] = value;
    }

    @Override
    public void bindLong(int index, long value) {
        types[index] = 2;
        longs[index] = value;
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        types[index] = 5;
        blobs[index] = value;
    }

    @Override
    public void bindNull(int index) {
        types[index] = 1;
    }

    public void release() {
        synchronized (pool) {
            // put replaces any pooled entry with the same capacity, so only one statement per
            // capacity is kept.
            pool.put(capacity, this);
            // Trimming happens under the same lock as the put, so obtain never sees an oversized
            // pool.
            trimPool();
        }
    }
}
