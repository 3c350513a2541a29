/*
 * Stand-in for Firebase Auth's GoogleAuthProvider (see FirebaseAuth). The user comes from the
 * Google ID token's payload claims: email, name and picture.
 */
package com.google.firebase.auth;

import android.net.Uri;
import android.util.Base64;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;

public class GoogleAuthProvider {
    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential() {
            @Override
            FirebaseUser user() {
                String[] parts = idToken == null ? new String[0] : idToken.split("\\.");
                if (parts.length < 2) {
                    throw new IllegalArgumentException("The Google ID token is malformed");
                }
                JsonObject claims;
                try {
                    // The payload is read without checking the token's signature, issuer or
                    // expiry, all of which Firebase's servers check before signing in.
                    claims = JsonParser.parseString(new String(Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING),
                            StandardCharsets.UTF_8)).getAsJsonObject();
                } catch (RuntimeException e) {
                    throw new IllegalArgumentException("The Google ID token is malformed");
                }
                String picture = claim(claims, "picture");
                return new FirebaseUser(claim(claims, "email"), claim(claims, "name"),
                        picture == null ? null : Uri.parse(picture));
            }
        };
    }

    private static String claim(JsonObject claims, String name) {
        JsonElement claim = claims.get(name);
        return claim == null || claim.isJsonNull() ? null : claim.getAsString();
    }
}
