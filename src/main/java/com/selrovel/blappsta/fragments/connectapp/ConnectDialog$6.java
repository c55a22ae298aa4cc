package com.selrovel.blappsta.fragments.connectapp;

import android.view.View;
import android.widget.EditText;

import com.selrovel.androidutils.KeyboardUtils;

public class ConnectDialog$6 implements View.OnClickListener {
    public final ConnectDialog dialog;
    public final EditText editEmail;

    public ConnectDialog$6(ConnectDialog dialog, EditText editEmail) {
        this.dialog = dialog;
        this.editEmail = editEmail;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtils.setKeyboardVisible(dialog.getActivity(), editEmail, false);
        ConnectDialog.sendCodeMail(dialog, editEmail.getText().toString());
    }
}
