// Stand-in for the backend SDK com.selrovel.blappsta_backend_sdk (not served by any registry).
package com.selrovel.blappsta_backend_sdk.data.models;

import org.json.JSONException;
import org.json.JSONObject;

/** A model whose getters read the fields of one JSON object. */
public class JsonModel {
    public final JSONObject json;

    public JsonModel(JSONObject json) {
        this.json = json == null ? new JSONObject() : json;
    }

    protected String get(String key) {
        return json.optString(key, null);
    }

    protected void set(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
