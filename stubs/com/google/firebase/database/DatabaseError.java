// Stand-in for the Firebase Realtime Database client: told to a listener when the data could not be
// read.
package com.google.firebase.database;

public class DatabaseError {
    DatabaseError() {
    }
}
