/*
 * Sends a fresh code to whatever the new-code step's field holds, which the user may have edited
 * after it was copied from the code step.
 */
package com.selrovel.blappsta.fragments.connectapp;

import android.view.View;

public class NewCodeRequestButtonClickListener implements View.OnClickListener {
    public final ConnectDialog dialog;

    public NewCodeRequestButtonClickListener(ConnectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ConnectDialog.sendCodeMail(dialog, dialog.newCodeRequestEmail.getText().toString());
    }
}
