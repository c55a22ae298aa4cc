/*
 * Handles the dialog's second bottom text, whose meaning depends on the current step; it either
 * moves to the new-code step or ends the dialog.
 */
package com.selrovel.blappsta.fragments.connectapp;

import android.view.View;
import android.widget.EditText;

import com.selrovel.androidutils.KeyboardUtils;

public class BottomText2ClickListener implements View.OnClickListener {
    public final ConnectDialog dialog;
    public final EditText editCustomerEmail;

    public BottomText2ClickListener(ConnectDialog dialog, EditText editCustomerEmail) {
        this.dialog = dialog;
        this.editCustomerEmail = editCustomerEmail;
    }

    /**
     * On the code step it reads "code lost" and opens the new-code step with the mail; on the
     * new-code step it has no label; on every other step it reads "later" and closes the dialog.
     */
    @Override
    public void onClick(View v) {
        if (dialog.viewType == ConnectDialogViewType.CODELOGIN) {
            // Copies the address shown on the code step, so the new-code request goes to the same
            // mail without retyping.
            dialog.newCodeRequestEmail.setText(dialog.textCustomerCodeEmail.getText());
            dialog.showViewType(ConnectDialogViewType.NEWCODEREQUEST);
        } else if (dialog.viewType != ConnectDialogViewType.NEWCODEREQUEST) {
            // The keyboard is hidden before dismissing so it does not stay open over the activity.
            KeyboardUtils.setKeyboardVisible(dialog.getActivity(), editCustomerEmail, false);
            ConnectDialog.markShownAndDismiss(dialog);
        }
    }
}
