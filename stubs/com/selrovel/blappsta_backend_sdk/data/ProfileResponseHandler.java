// Stand-in for the backend SDK com.selrovel.blappsta_backend_sdk (not served by any registry).
package com.selrovel.blappsta_backend_sdk.data;

import com.selrovel.blappsta_backend_sdk.data.models.Profile;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads the backend's answer, stores a returned profile as the app's profile and hands it on. */
public class ProfileResponseHandler {
    public final JsonUtils jsonUtils;
    public final ProfileCallback callback;

    public ProfileResponseHandler(JsonUtils jsonUtils, ProfileCallback callback) {
        this.jsonUtils = jsonUtils;
        this.callback = callback;
    }

    public void onResponse(String response) {
        try {
            JSONObject answer = new JSONObject(response);
            if (answer.getBoolean("success")) {
                Profile profile = new Profile(answer.getJSONObject("profile"));
                jsonUtils.profileTransientManager.setProfile(profile);
                callback.onSuccess(profile);
            } else {
                callback.onFailure(answer.getString("message"));
            }
        } catch (JSONException e) {
            callback.onFailure(e.getMessage());
        }
    }
}
