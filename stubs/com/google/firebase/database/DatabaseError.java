/*
 * Stand-in for Firebase Realtime Database's DatabaseError (see FirebaseDatabase); the local tree
 * never cancels a listener.
 */
package com.google.firebase.database;

public class DatabaseError {
}
