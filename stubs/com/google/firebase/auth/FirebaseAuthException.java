/*
 * Stand-in for Firebase Auth's FirebaseAuthException (see FirebaseAuth): a credential it refuses.
 */
package com.google.firebase.auth;

public class FirebaseAuthException extends Exception {
    /**
     * The real constructor also takes an error code.
     */
    public FirebaseAuthException(String message) {
        super(message);
    }
}
