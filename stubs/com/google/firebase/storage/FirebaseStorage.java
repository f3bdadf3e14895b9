// Stand-in for Firebase Storage, which no registry here serves: the stored files lie in a local
// folder whose path the system property "firebase.storage.dir" gives.
package com.google.firebase.storage;

public class FirebaseStorage {
    public static final String DIR_PROPERTY = "firebase.storage.dir";

    public static FirebaseStorage getInstance() {
        return new FirebaseStorage();
    }

    public StorageReference getReference() {
        return new StorageReference(System.getProperty(DIR_PROPERTY, "."), "");
    }
}
