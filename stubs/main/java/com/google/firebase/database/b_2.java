// Stand-in for Firebase Realtime Database (com.google.firebase.database.DatabaseReference), under
// the obfuscated names the game calls: j(path) child, o(value) setValue, q(map) updateChildren,
// m(handler) runTransaction, e() the query over this location and b(listener)
// addListenerForSingleValueEvent. Writes apply to the in-memory tree of c_2 at once; listeners
// are called on the main thread, as the SDK calls them.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class b_2 {
    private final c_2 database;
    private final List<String> path;

    b_2(c_2 database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    /** child(path) */
    public b_2 j(String childPath) {
        List<String> childKeys = new ArrayList<>(path);
        childKeys.addAll(c_2.split(childPath));
        return new b_2(database, childKeys);
    }

    /** setValue(value); null deletes. */
    public Task<Void> o(Object value) {
        database.write(path, value);
        return Tasks.forResult(null);
    }

    /** updateChildren(map): writes each (relative path, value) pair and leaves other children. */
    public Task<Void> q(Map<String, Object> update) {
        synchronized (database) {
            for (Map.Entry<String, Object> entry : update.entrySet()) {
                j(entry.getKey()).o(entry.getValue());
            }
        }
        return Tasks.forResult(null);
    }

    /** The query over this location. */
    public b_2 e() {
        return this;
    }

    /** addListenerForSingleValueEvent(listener): one read of the current value. */
    public void b(n4.h_2 listener) {
        final a_2 snapshot = new a_2(database.read(path));
        post(() -> listener.b(snapshot));
    }

    /** runTransaction(handler): the handler gets the current value and returns success or abort. */
    public void m(h_2.b_2 handler) {
        boolean committed;
        synchronized (database) {
            f_2 data = new f_2(database.read(path));
            h_2.c_2 result = handler.b(data);
            committed = result != null && result.success;
            if (committed) {
                database.write(path, data.value);
            }
        }
        final boolean done = committed;
        final a_2 snapshot = new a_2(database.read(path));
        post(() -> handler.a(null, done, snapshot));
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
