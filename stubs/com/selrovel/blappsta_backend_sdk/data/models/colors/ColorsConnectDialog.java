// Stand-in for the backend SDK com.selrovel.blappsta_backend_sdk (not served by any registry).
package com.selrovel.blappsta_backend_sdk.data.models.colors;

import org.json.JSONObject;

public class ColorsConnectDialog extends ColorsBaseModel {
    public ColorsConnectDialog(JSONObject json) {
        super(json);
    }

    public String getColorActivityindicator() { return get("colorActivityindicator"); }
    public String getColorBottomText1() { return get("colorBottomText1"); }
    public String getColorBottomText2() { return get("colorBottomText2"); }
    public String getColorDialogBackbutton() { return get("colorDialogBackbutton"); }
    public String getColorDialogBackground() { return get("colorDialogBackground"); }
    public String getColorDialogButtonBackground() { return get("colorDialogButtonBackground"); }
    public String getColorDialogButtonBackground_inactive() { return get("colorDialogButtonBackground_inactive"); }
    public String getColorDialogButtonText() { return get("colorDialogButtonText"); }
    public String getColorDialogButtonText_inactive() { return get("colorDialogButtonText_inactive"); }
    public String getColorDialogErrorText() { return get("colorDialogErrorText"); }
    public String getColorDialogInputHint() { return get("colorDialogInputHint"); }
    public String getColorDialogInputText() { return get("colorDialogInputText"); }
    public String getColorDialogText() { return get("colorDialogText"); }
    public String getColorDialogTitle() { return get("colorDialogTitle"); }
    public String getColorOverlayBackground() { return get("colorOverlayBackground"); }
}
