/*
 * Stand-in for Firebase Auth's FacebookAuthProvider (see FirebaseAuth). Off Facebook's servers the
 * token tells nothing of the person, so the user's name comes from the Facebook SDK's current
 * profile.
 */
package com.google.firebase.auth;

import com.facebook.Profile;

public class FacebookAuthProvider {
    public static AuthCredential getCredential(String accessToken) {
        return new AuthCredential() {
            @Override
            FirebaseUser user() {
                Profile profile = Profile.getCurrentProfile();
                if (accessToken == null || profile == null) {
                    throw new IllegalArgumentException("No Facebook profile for this token");
                }
                // The email is made up from the profile id, where Firebase gives the account's own
                // email, or null.
                return new FirebaseUser(profile.getId() + "@facebook.com", profile.getName(),
                        profile.getProfilePictureUri(200, 200));
            }
        };
    }
}
