// Stand-in for the Firebase Realtime Database client: what a reference delivers its data to.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
