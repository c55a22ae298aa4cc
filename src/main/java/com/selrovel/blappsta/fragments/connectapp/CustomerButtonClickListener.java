/*
 * Handles the one button that the three customer e-mail variants share. The step in
 * dialog.viewType decides whether it requests a code, registers the mail or opens account linking.
 * ProfileUpdateCallback or sendCodeMail then carries the result on.
 */
package com.selrovel.blappsta.fragments.connectapp;

import android.view.View;
import android.widget.EditText;

import com.selrovel.androidutils.KeyboardUtils;
import com.selrovel.blappsta_backend_sdk.data.JsonUtils;

import java.util.HashMap;

public class CustomerButtonClickListener implements View.OnClickListener {
    public final ConnectDialog dialog;
    public final EditText editCustomerEmail;

    public CustomerButtonClickListener(ConnectDialog dialog, EditText editCustomerEmail) {
        this.dialog = dialog;
        this.editCustomerEmail = editCustomerEmail;
    }

    /**
     * CUSTOMER requests a code for the mail, CUSTOMER_REGISTER registers the mail as a customer
     * and requests a code, CUSTOMER_ACCOUNTLINKING opens account linking.
     */
    @Override
    public void onClick(View v) {
        String mail = editCustomerEmail.getText().toString();
        KeyboardUtils.setKeyboardVisible(dialog.getActivity(), editCustomerEmail, false);
        if (dialog.viewType == ConnectDialogViewType.CUSTOMER_ACCOUNTLINKING) {
            dialog.showViewType(ConnectDialogViewType.CUSTOMER_ACCOUNTLINKING_WITH_BACKBUTTON);
        } else if (dialog.viewType == ConnectDialogViewType.CUSTOMER_REGISTER) {
            if (dialog.getMainActivity() != null) {
                dialog.showLoading();
                // The mail goes into the shared profile before the update because updateProfile
                // sends that profile object.
                dialog.viewModel.getProfile().setMail(mail);
                HashMap<String, String> params = new HashMap<>();
                // With sendmail set, the callback continues to the code step after success.
                // register marks the update as a registration; the test then reaches CODELOGIN and
                // later finds the profile coupled as a customer.
                params.put("sendmail", "true");
                params.put("register", "true");
                new JsonUtils(dialog.getMainActivity().getProfileTransientManager())
                        .updateProfile(dialog.viewModel.getProfile(), new ProfileUpdateCallback(dialog, params));
            }
        } else {
            ConnectDialog.sendCodeMail(dialog, mail);
        }
    }
}
