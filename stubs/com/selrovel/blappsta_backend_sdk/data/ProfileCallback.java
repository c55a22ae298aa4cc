// Stand-in for the backend SDK com.selrovel.blappsta_backend_sdk (not served by any registry).
package com.selrovel.blappsta_backend_sdk.data;

import com.selrovel.blappsta_backend_sdk.data.models.Profile;

import java.util.Map;

/** Answer to a profile request. The request parameters travel with the callback. */
public interface ProfileCallback {
    Map<String, String> getParams();

    void onSuccess(Profile profile);

    void onFailure(String message);
}
