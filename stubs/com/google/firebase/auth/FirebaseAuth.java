/*
 * Stand-in for Firebase Auth, a sign-in service that the registry does not serve. It signs in the
 * user that a credential names (a Google ID token's claims, a Facebook access token) and keeps
 * that user until sign-out. Tasks are play-services-tasks' real Task.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static FirebaseAuth instance;
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * Completes at once with no server check, where Firebase completes later, after its servers
     * verify the credential.
     */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        try {
            FirebaseUser user = credential.user();
            currentUser = user;
            return Tasks.forResult(() -> user);
        } catch (IllegalArgumentException e) {
            return Tasks.forException(new FirebaseAuthException(e.getMessage()));
        }
    }

    public void signOut() {
        currentUser = null;
    }
}
