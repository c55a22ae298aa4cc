// Stand-in for the backend SDK com.selrovel.blappsta_backend_sdk (not served by any registry).
package com.selrovel.blappsta_backend_sdk.data.models.colors;

import org.json.JSONObject;

/** The app's colours: the main screen's, and those of the connect dialog and the profile. */
public class Colors extends ColorsBaseModel {
    public Colors(JSONObject json) {
        super(json);
    }

    public ColorsConnectDialog getColorsConnectDialog() { return new ColorsConnectDialog(json.optJSONObject("colorsConnectDialog")); }
    public ColorsProfile getColorsProfile() { return new ColorsProfile(json.optJSONObject("colorsProfile")); }
}
