// Stand-in for Firebase Realtime Database (com.google.firebase.database.Transaction), with its
// Handler and Result.
package com.google.firebase.database;

public class Transaction {
    public static final class Result {
        final boolean success;

        Result(boolean success) {
            this.success = success;
        }
    }

    public interface Handler {
        Result doTransaction(MutableData currentData);

        void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData);
    }

    /**
     * Drops resultData, which Firebase's Result keeps as the data to commit.
     */
    public static Result success(MutableData resultData) {
        return new Result(true);
    }

    public static Result abort() {
        return new Result(false);
    }
}
