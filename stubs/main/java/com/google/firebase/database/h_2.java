// Stand-in for Firebase Realtime Database (com.google.firebase.database.Transaction), under the
// obfuscated names the game calls: b(data) success, a() abort; h_2.b_2 is Transaction.Handler
// (b doTransaction, a onComplete) and h_2.c_2 is Transaction.Result.
package com.google.firebase.database;

public class h_2 {
    public static final class c_2 {
        final boolean success;

        c_2(boolean success) {
            this.success = success;
        }
    }

    public interface b_2 {
        c_2 b(f_2 currentData);

        void a(n4.a_2 error, boolean committed, a_2 currentData);
    }

    public static c_2 b(f_2 resultData) {
        return new c_2(true);
    }

    public static c_2 a() {
        return new c_2(false);
    }
}
