/*
 * Re-checks the non-customer e-mail after every edit and toggles the non-customer button. As the
 * test shows, an incomplete address keeps the button disabled and a full one enables it.
 */
package com.selrovel.blappsta.fragments.connectapp;

import android.text.Editable;
import android.text.TextWatcher;

public class NoCustomerEmailWatcher implements TextWatcher {
    public final ConnectDialog dialog;

    public NoCustomerEmailWatcher(ConnectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /** The button is enabled only for a valid e-mail address. */
    @Override
    public void afterTextChanged(Editable s) {
        dialog.styleButton(dialog.buttonNoCustomer, ConnectDialog.isValidMail(dialog, s.toString()));
    }
}
