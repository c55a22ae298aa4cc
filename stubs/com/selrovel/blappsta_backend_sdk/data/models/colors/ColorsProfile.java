// Stand-in for the backend SDK com.selrovel.blappsta_backend_sdk (not served by any registry).
package com.selrovel.blappsta_backend_sdk.data.models.colors;

import org.json.JSONObject;

public class ColorsProfile extends ColorsBaseModel {
    public ColorsProfile(JSONObject json) {
        super(json);
    }

    public String getColorHeaderBackground() { return get("colorHeaderBackground"); }
    public String getColorHeaderItemImage() { return get("colorHeaderItemImage"); }
    public String getColorHeaderTitle() { return get("colorHeaderTitle"); }
}
