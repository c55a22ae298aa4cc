/*
 * Hides the keyboard and sends a code to the non-customer e-mail. The test shows the mail stored
 * in the profile and the dialog moving to the code step.
 */
package com.selrovel.blappsta.fragments.connectapp;

import android.view.View;
import android.widget.EditText;

import com.selrovel.androidutils.KeyboardUtils;

public class NoCustomerButtonClickListener implements View.OnClickListener {
    public final ConnectDialog dialog;
    public final EditText editEmail;

    public NoCustomerButtonClickListener(ConnectDialog dialog, EditText editEmail) {
        this.dialog = dialog;
        this.editEmail = editEmail;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtils.setKeyboardVisible(dialog.getActivity(), editEmail, false);
        ConnectDialog.sendCodeMail(dialog, editEmail.getText().toString());
    }
}
