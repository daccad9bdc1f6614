// Stand-in for the Firebase Realtime Database's error (not served): the in-memory tree has no access
// rules, so no listener is ever cancelled with one.
package com.google.firebase.database;

public class DatabaseError {

    private DatabaseError() {
    }
}
