/*
 * Declares storage for a user's email, name and photo URL and for a global value and an
 * initial-registration marker, with setters, getters, presence checks and clears.
 */
package com.quadenex.plugin.common.sharedpreferences;

public interface UserPreferences  {
    String getUserEmail();
    boolean isGlobalSet();
    void clearUser();
    void saveUser(String mail, String username, String photoUrl);
    void saveRegistration(String global);
    String getUserPhotoUrl();
    void clearGlobal();
    void setGlobal(String global);
    boolean isInitialRegistered();
    String getUserName();
}
