/*
 * Answers a code login. getParams hands the backend the code and login this object was built with.
 * onSuccess picks the next step from the returned profile, while onFailure leaves the user on the
 * current step.
 */
package com.selrovel.blappsta.fragments.connectapp;

import com.selrovel.androidutils.MessageUtils;
import com.selrovel.blappsta.utils.ProfileTools;
import com.selrovel.blappsta_backend_sdk.data.ProfileCallback;
import com.selrovel.blappsta_backend_sdk.data.models.Profile;

import java.util.HashMap;
import java.util.Map;

public class CodeLoginCallback implements ProfileCallback {
    public final ConnectDialog dialog;
    public final String code;
    public final String login;

    public CodeLoginCallback(ConnectDialog dialog, String code, String login) {
        this.dialog = dialog;
        this.code = code;
        this.login = login;
    }

    /**
     * A fresh map is built on each call, holding exactly the two keys code and login.
     */
    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("code", code);
        params.put("login", login);
        return params;
    }

    /** A coupled customer who is not account-linked yet must link the account; else the dialog closes. */
    @Override
    public void onSuccess(Profile profile) {
        // Both outcomes hide the loading view first, so it never stays over the next step or the
        // message.
        dialog.hideLoading();
        if (ProfileTools.isCustomerCoupled(profile) && !ProfileTools.isAccountLinked(profile)) {
            dialog.showViewType(ConnectDialogViewType.CUSTOMER_ACCOUNTLINKING_WITHOUT_BACKBUTTON);
        } else {
            ConnectDialog.markShownAndDismiss(dialog);
        }
    }

    /** A wrong code is told to the user, and the code step stays. */
    @Override
    public void onFailure(String message) {
        dialog.hideLoading();
        MessageUtils.showMessage(dialog.getContext(), message);
    }
}
