// Stand-in for the Firebase Realtime Database client, which no registry here serves: the database is
// a JSON file whose path the system property "firebase.database.file" gives.
package com.google.firebase.database;

public class FirebaseDatabase {
    public static final String FILE_PROPERTY = "firebase.database.file";

    public static FirebaseDatabase getInstance() {
        return new FirebaseDatabase();
    }

    /**
     * A reference to the data at a "/"-separated path below the root of the file.
     */
    public DatabaseReference getReference(String path) {
        return new DatabaseReference(System.getProperty(FILE_PROPERTY), path);
    }
}
