// Stand-in for the backend SDK com.selrovel.blappsta_backend_sdk (not served by any registry).
package com.selrovel.blappsta_backend_sdk.data.models;

import org.json.JSONObject;

public class Texts extends JsonModel {
    public Texts(JSONObject json) {
        super(json);
    }

    public String getDialog_connect_code_lost_button() { return get("dialog_connect_code_lost_button"); }
    public String getDialog_connect_code_lost_title() { return get("dialog_connect_code_lost_title"); }
    public String getDialog_connect_customer_accountlinking_firstname_hint() { return get("dialog_connect_customer_accountlinking_firstname_hint"); }
    public String getDialog_connect_customer_accountlinking_incomplete_data() { return get("dialog_connect_customer_accountlinking_incomplete_data"); }
    public String getDialog_connect_customer_accountlinking_lastname_hint() { return get("dialog_connect_customer_accountlinking_lastname_hint"); }
    public String getDialog_connect_customer_accountlinking_phone_hint() { return get("dialog_connect_customer_accountlinking_phone_hint"); }
    public String getDialog_connect_customer_accountlinking_text() { return get("dialog_connect_customer_accountlinking_text"); }
    public String getDialog_connect_customer_button() { return get("dialog_connect_customer_button"); }
    public String getDialog_connect_customer_button_accountlinking() { return get("dialog_connect_customer_button_accountlinking"); }
    public String getDialog_connect_customer_button_no() { return get("dialog_connect_customer_button_no"); }
    public String getDialog_connect_customer_button_register() { return get("dialog_connect_customer_button_register"); }
    public String getDialog_connect_customer_button_request_accountlinking() { return get("dialog_connect_customer_button_request_accountlinking"); }
    public String getDialog_connect_customer_button_yes() { return get("dialog_connect_customer_button_yes"); }
    public String getDialog_connect_customer_code_button() { return get("dialog_connect_customer_code_button"); }
    public String getDialog_connect_customer_code_text() { return get("dialog_connect_customer_code_text"); }
    public String getDialog_connect_customer_email_hint() { return get("dialog_connect_customer_email_hint"); }
    public String getDialog_connect_customer_text() { return get("dialog_connect_customer_text"); }
    public String getDialog_connect_later_button() { return get("dialog_connect_later_button"); }
    public String getDialog_connect_later_title() { return get("dialog_connect_later_title"); }
    public String getDialog_connect_newrequest_button() { return get("dialog_connect_newrequest_button"); }
    public String getDialog_connect_newrequest_text() { return get("dialog_connect_newrequest_text"); }
    public String getDialog_connect_nocustomer_button() { return get("dialog_connect_nocustomer_button"); }
    public String getDialog_connect_nocustomer_email_hint() { return get("dialog_connect_nocustomer_email_hint"); }
    public String getDialog_connect_nocustomer_text() { return get("dialog_connect_nocustomer_text"); }
    public String getDialog_connect_scan_code_invalid() { return get("dialog_connect_scan_code_invalid"); }
    public String getDialog_connect_scanlogin_cancel() { return get("dialog_connect_scanlogin_cancel"); }
    public String getDialog_connect_scanlogin_login() { return get("dialog_connect_scanlogin_login"); }
    public String getDialog_connect_scanlogin_text() { return get("dialog_connect_scanlogin_text"); }
    public String getDialog_connect_text() { return get("dialog_connect_text"); }
    public String getDialog_connect_title() { return get("dialog_connect_title"); }
}
