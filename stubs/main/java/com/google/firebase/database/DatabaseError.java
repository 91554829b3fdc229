// Stand-in for Firebase Realtime Database (com.google.firebase.database.DatabaseError); the local
// tree never fails, so none is made.
package com.google.firebase.database;

public class DatabaseError {
}
