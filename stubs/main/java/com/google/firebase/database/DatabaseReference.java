// Stand-in for Firebase Realtime Database (com.google.firebase.database.DatabaseReference). Writes
// apply to the in-memory tree of FirebaseDatabase at once; listeners are called on the main thread,
// as the SDK calls them.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String childPath) {
        List<String> childKeys = new ArrayList<>(path);
        childKeys.addAll(FirebaseDatabase.split(childPath));
        return new DatabaseReference(database, childKeys);
    }

    /** null deletes. */
    public Task<Void> setValue(Object value) {
        database.write(path, value);
        return Tasks.forResult(null);
    }

    /** Writes each (relative path, value) pair and leaves other children. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        synchronized (database) {
            for (Map.Entry<String, Object> entry : update.entrySet()) {
                child(entry.getKey()).setValue(entry.getValue());
            }
        }
        return Tasks.forResult(null);
    }

    /** One read of the current value. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        final DataSnapshot snapshot = new DataSnapshot(database.read(path));
        post(() -> listener.onDataChange(snapshot));
    }

    /** The handler gets the current value and returns success or abort. */
    public void runTransaction(Transaction.Handler handler) {
        boolean committed;
        synchronized (database) {
            MutableData data = new MutableData(database.read(path));
            // The handler runs once, on the current value and under the database lock, while the
            // SDK may run it several times, first on a cached or null value.
            Transaction.Result result = handler.doTransaction(data);
            committed = result != null && result.success;
            if (committed) {
                database.write(path, data.value);
            }
        }
        final boolean done = committed;
        final DataSnapshot snapshot = new DataSnapshot(database.read(path));
        post(() -> handler.onComplete(null, done, snapshot));
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
