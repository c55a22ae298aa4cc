/*
 * Joins the six code fields into one code and logs in with it through ConnectDialog.loginWithCode,
 * using the mail shown on the code step.
 */
package com.selrovel.blappsta.fragments.connectapp;

import android.view.View;
import android.widget.EditText;

import com.selrovel.androidutils.KeyboardUtils;

public class CustomerCodeButtonClickListener implements View.OnClickListener {
    public final ConnectDialog dialog;
    public final EditText editCustomerEmail;

    public CustomerCodeButtonClickListener(ConnectDialog dialog, EditText editCustomerEmail) {
        this.dialog = dialog;
        this.editCustomerEmail = editCustomerEmail;
    }

    /** Logs in with the six code fields and the mail that the code step shows. */
    @Override
    public void onClick(View v) {
        // The fields are joined in order 1 to 6: the digits 4, 7, 1, 9, 0, 2 give 471902. An empty
        // field adds nothing, which gives a shorter code.
        String code = dialog.codeInput1.getText().toString() + dialog.codeInput2.getText() + dialog.codeInput3.getText()
                + dialog.codeInput4.getText() + dialog.codeInput5.getText() + dialog.codeInput6.getText();
        KeyboardUtils.setKeyboardVisible(dialog.getActivity(), editCustomerEmail, false);
        ConnectDialog.loginWithCode(dialog, code, dialog.textCustomerCodeEmail.getText().toString());
    }
}
