/*
 * Keeps user details and registration state as string entries in one SharedPreferences file.
 * Getters return "" when a key is absent, while isGlobalSet and isInitialRegistered test whether
 * the key exists rather than what it holds. saveRegistration writes the same value to both
 * INITIAL_REGISTER and GLOBAL. clearGlobal removes only GLOBAL, so isInitialRegistered stays true
 * afterwards. Every write uses apply(), which updates memory at once and persists in the
 * background.
 */
package com.quadenex.plugin.common.sharedpreferences;

import android.content.SharedPreferences;

public class UserPreferencesImpl implements UserPreferences {
    private final SharedPreferences preferences;

    public UserPreferencesImpl(SharedPreferences preferences, SecureSharedPreferences securePreferences) {
        this.preferences = preferences;
    }

    @Override
    public String getUserEmail(){
        return preferences.getString("USER_EMAIL", "");
    }

    @Override
    public boolean isGlobalSet() {
        // In SharedPreferences, putString with a null value removes the key, so setGlobal(null)
        // makes this return false.
        return preferences.contains("GLOBAL");
    }

    @Override
    public void clearUser() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove("USER_EMAIL");
        editor.remove("USER_NAME");
        editor.remove("USER_PHOTO_URL");
        editor.apply();
    }

    @Override
    public void saveUser(String mail, String userName, String photoUrl) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("USER_EMAIL", mail).apply();
        editor.putString("USER_NAME", userName).apply();
        editor.putString("USER_PHOTO_URL", photoUrl).apply();
    }

    @Override
    public void saveRegistration(String global) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("INITIAL_REGISTER", global).apply();
        editor.putString("GLOBAL", global).apply();
    }

    @Override
    public String getUserPhotoUrl() {
        return preferences.getString("USER_PHOTO_URL", "");
    }

    @Override
    public void clearGlobal() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove("GLOBAL");
        editor.apply();
    }

    @Override
    public void setGlobal(String global) {
        preferences.edit().putString("GLOBAL", global).apply();
    }

    @Override
    public boolean isInitialRegistered() {
        return preferences.contains("INITIAL_REGISTER");
    }


    @Override
    public String getUserName() {
        return preferences.getString("USER_NAME", "");
    }
}
