// Stand-in for the backend SDK com.selrovel.blappsta_backend_sdk (not served by any registry).
package com.selrovel.blappsta_backend_sdk.data.models;

import com.selrovel.blappsta_backend_sdk.data.models.colors.Colors;

import org.json.JSONObject;

/** The app config: its colours and its texts. */
public class Settings extends JsonModel {
    public Settings(JSONObject json) {
        super(json);
    }

    public Colors getColors() { return new Colors(json.optJSONObject("colors")); }
    public Texts getTexts() { return new Texts(json.optJSONObject("texts")); }
}
