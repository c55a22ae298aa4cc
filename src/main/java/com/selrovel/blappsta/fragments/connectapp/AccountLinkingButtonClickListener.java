/*
 * Handles the account-linking button. It checks the three required fields, writes them into the
 * shared profile and sends a profile update flagged as account linking. ProfileUpdateCallback then
 * decides the next step. ConnectDialog hands in the fields and the error label, and this listener
 * keeps them for the dialog's lifetime.
 */
package com.selrovel.blappsta.fragments.connectapp;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selrovel.blappsta_backend_sdk.data.JsonUtils;
import com.selrovel.blappsta_backend_sdk.data.models.Profile;

import java.util.HashMap;

import dialogstyle.InputFields;

public class AccountLinkingButtonClickListener implements View.OnClickListener {
    public final ConnectDialog dialog;
    public final EditText firstname;
    public final EditText lastname;
    public final EditText phone;
    public final TextView errorMessage;
    public final EditText editCustomerEmail;

    public AccountLinkingButtonClickListener(ConnectDialog dialog, EditText firstname, EditText lastname, EditText phone, TextView errorMessage, EditText editCustomerEmail) {
        this.dialog = dialog;
        this.firstname = firstname;
        this.lastname = lastname;
        this.phone = phone;
        this.errorMessage = errorMessage;
        this.editCustomerEmail = editCustomerEmail;
    }

    /**
     * Sends first name, last name and phone for account linking; any empty field shows the
     * incomplete-data message instead. With the back button (reached from the customer e-mail
     * step) the customer's mail goes along and a login code is mailed to it.
     */
    @Override
    public void onClick(View v) {
        // InputFields.isEmpty trims, so a field holding only spaces counts as empty; with only a
        // first name typed, the error label appears and nothing is sent.
        if (InputFields.isEmpty(firstname) || InputFields.isEmpty(lastname) || InputFields.isEmpty(phone)) {
            errorMessage.setVisibility(View.VISIBLE);
            return;
        }
        errorMessage.setVisibility(View.GONE);
        // Without an attached MainActivity there is no profile store to send through, so the click
        // ends here after the error is hidden.
        if (dialog.getMainActivity() != null) {
            dialog.showLoading();
            Profile profile = dialog.viewModel.getProfile();
            profile.setFirstname(firstname.getText().toString());
            profile.setName(lastname.getText().toString());
            profile.setMobiltel(phone.getText().toString());
            HashMap<String, String> params = new HashMap<>();
            params.put("accountlinking", "true");
            if (dialog.viewType == ConnectDialogViewType.CUSTOMER_ACCOUNTLINKING_WITH_BACKBUTTON) {
                profile.setMail(editCustomerEmail.getText().toString());
                params.put("sendmail", "true");
            }
            // The plain linking steps add no sendmail key, so the callback's onSuccess closes the
            // dialog; with sendmail set, the callback goes on to the code step instead.
            new JsonUtils(dialog.getMainActivity().getProfileTransientManager()).updateProfile(profile, new ProfileUpdateCallback(dialog, params));
        }
    }
}
