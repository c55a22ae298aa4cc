/*
 * Receives the answer to the dialog's profile updates, such as customer registration and account
 * linking. getParams returns the caller's map unchanged, and that map also steers onSuccess.
 * onFailure shows the backend's message in the step's own error label, or through MessageUtils
 * when the step has none.
 */
package com.selrovel.blappsta.fragments.connectapp;

import android.view.View;
import android.widget.TextView;

import com.selrovel.androidutils.MessageUtils;
import com.selrovel.androidutils.StringUtils;
import com.selrovel.blappsta.utils.ProfileTools;
import com.selrovel.blappsta_backend_sdk.data.ProfileCallback;
import com.selrovel.blappsta_backend_sdk.data.models.Profile;

import java.util.HashMap;
import java.util.Map;

public class ProfileUpdateCallback implements ProfileCallback {
    public final ConnectDialog dialog;
    public final HashMap<String, String> params;

    public ProfileUpdateCallback(ConnectDialog dialog, HashMap<String, String> params) {
        this.dialog = dialog;
        this.params = params;
    }

    @Override
    public Map<String, String> getParams() {
        return params;
    }

    /**
     * A mailed code leads to the code step, unless the customer e-mail step learns that the mail
     * needs registering or account linking first. An update without a mail ends the coupling.
     */
    @Override
    public void onSuccess(Profile profile) {
        dialog.hideLoading();
        if (!params.containsKey("sendmail")) {
            ConnectDialog.markShownAndDismiss(dialog);
        } else if (dialog.viewType == ConnectDialogViewType.CUSTOMER && StringUtils.isEmpty(profile.getCustomerID())) {
            dialog.showViewType(ConnectDialogViewType.CUSTOMER_REGISTER);
        } else if (dialog.viewType == ConnectDialogViewType.CUSTOMER && !ProfileTools.isAccountLinked(profile)) {
            dialog.showViewType(ConnectDialogViewType.CUSTOMER_ACCOUNTLINKING);
        } else {
            ConnectDialog.showCodeLogin(dialog, profile.getMail());
        }
    }

    @Override
    public void onFailure(String message) {
        dialog.hideLoading();
        TextView errorMessage = null;
        // The new-code step has its own label. Otherwise the customer label is used only while the
        // customer container is visible, and every other step falls back to a message through
        // MessageUtils.
        if (dialog.viewType == ConnectDialogViewType.NEWCODEREQUEST) {
            errorMessage = dialog.newCodeRequestErrorMessage;
        } else if (dialog.containerCustomer.getVisibility() == View.VISIBLE) {
            errorMessage = dialog.customerErrorMessage;
        }
        if (errorMessage != null) {
            errorMessage.setText(message);
            errorMessage.setVisibility(View.VISIBLE);
        } else {
            MessageUtils.showMessage(dialog.getContext(), message);
        }
    }
}
