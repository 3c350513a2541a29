/*
 * Stand-in for Firebase Auth's AuthCredential (see FirebaseAuth).
 */
package com.google.firebase.auth;

public abstract class AuthCredential {
    /** The user this credential signs in; IllegalArgumentException when it names none. */
    abstract FirebaseUser user();
}
