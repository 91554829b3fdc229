// Stand-in for Google Play services Tasks (com.google.android.gms.tasks.Tasks): completed tasks,
// used by the other stand-ins to hand back their results.
package com.google.android.gms.tasks;

public final class Tasks {
    private Tasks() {
    }

    public static <T> Task<T> forResult(T result) {
        Task<T> task = new Task<>();
        task.complete(result, null);
        return task;
    }

    public static <T> Task<T> forException(Exception e) {
        Task<T> task = new Task<>();
        task.complete(null, e);
        return task;
    }
}
