// Stand-in for the backend SDK com.selrovel.blappsta_backend_sdk (not served by any registry).
package com.selrovel.blappsta_backend_sdk.data.models;

import org.json.JSONObject;

/** The app's profile. "coupled" and "accountLinked" are set by the backend only. */
public class Profile extends JsonModel {
    public Profile() {
        super(null);
    }

    public Profile(JSONObject json) {
        super(json);
    }

    public String getMail() { return get("mail"); }
    public void setMail(String mail) { set("mail", mail); }
    public String getCustomerID() { return get("customerID"); }
    public void setCustomerID(String customerID) { set("customerID", customerID); }
    public String getFirstname() { return get("firstname"); }
    public void setFirstname(String firstname) { set("firstname", firstname); }
    public String getName() { return get("name"); }
    public void setName(String name) { set("name", name); }
    public String getMobiltel() { return get("mobiltel"); }
    public void setMobiltel(String mobiltel) { set("mobiltel", mobiltel); }
    public boolean isCoupled() { return json.optBoolean("coupled"); }
    public boolean isAccountLinked() { return json.optBoolean("accountLinked"); }
}
