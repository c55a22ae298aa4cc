// Stand-in for the backend SDK com.selrovel.blappsta_backend_sdk (not served by any registry).
package com.selrovel.blappsta_backend_sdk.data.models.colors;

import com.selrovel.blappsta_backend_sdk.data.models.JsonModel;

import org.json.JSONObject;

/** The toolbar colours that every screen's colours carry. */
public class ColorsBaseModel extends JsonModel {
    public ColorsBaseModel(JSONObject json) {
        super(json);
    }

    public String getColorToolbarBackground() { return get("colorToolbarBackground"); }
    public String getColorToolbarIconLeft() { return get("colorToolbarIconLeft"); }
    public String getColorToolbarIconRight() { return get("colorToolbarIconRight"); }
    public String getColorToolbarLoadingActivityindicator() { return get("colorToolbarLoadingActivityindicator"); }
    public String getColorToolbarLoadingText() { return get("colorToolbarLoadingText"); }
    public String getColorToolbarLoadingTimer() { return get("colorToolbarLoadingTimer"); }
    public String getColorToolbarSubTitle() { return get("colorToolbarSubTitle"); }
    public String getColorToolbarTitle() { return get("colorToolbarTitle"); }
}
