// Stand-in for the backend SDK com.selrovel.blappsta_backend_sdk (not served by any registry).
package com.selrovel.blappsta_backend_sdk.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.selrovel.blappsta_backend_sdk.data.models.Profile;

import org.json.JSONException;
import org.json.JSONObject;

/** Holds the app's one profile object and keeps it in the preferences across starts. */
public class ProfileTransientManager {
    private final SharedPreferences preferences;
    private Profile profile;

    public ProfileTransientManager(Context context) {
        preferences = context.getSharedPreferences("ProfileTransientManager", Context.MODE_PRIVATE);
    }

    public Profile getProfile() {
        if (profile == null) {
            try {
                profile = new Profile(new JSONObject(preferences.getString("profile", "{}")));
            } catch (JSONException e) {
                profile = new Profile();
            }
        }
        return profile;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
        preferences.edit().putString("profile", profile.json.toString()).apply();
    }
}
