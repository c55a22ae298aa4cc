// Stand-in for the backend SDK com.selrovel.blappsta_backend_sdk (not served by any registry).
package com.selrovel.blappsta_backend_sdk.data;

import android.os.Handler;
import android.os.Looper;

import com.selrovel.blappsta_backend_sdk.data.models.Profile;

import backendserver.BackendServer;

/**
 * Sends profile requests to the backend and answers on the main thread, as a network call would.
 * The backend here is the in-process replacement in backendserver.
 */
public class JsonUtils {
    public final ProfileTransientManager profileTransientManager;

    public JsonUtils(ProfileTransientManager profileTransientManager) {
        this.profileTransientManager = profileTransientManager;
    }

    public void loginProfile(Profile profile, ProfileCallback callback) {
        send("login", profile, new ProfileResponseHandler(this, callback));
    }

    public void updateProfile(Profile profile, ProfileCallback callback) {
        send("update", profile, new ProfileResponseHandler(this, callback));
    }

    private void send(String action, Profile profile, ProfileResponseHandler handler) {
        String request = profile.json.toString();
        new Handler(Looper.getMainLooper()).post(() -> handler.onResponse(BackendServer.handle(action, request, handler.callback.getParams())));
    }
}
