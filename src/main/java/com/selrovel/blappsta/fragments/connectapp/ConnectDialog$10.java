package com.selrovel.blappsta.fragments.connectapp;

import android.view.View;

public class ConnectDialog$10 implements View.OnClickListener {
    public final ConnectDialog dialog;

    public ConnectDialog$10(ConnectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ConnectDialog.sendCodeMail(dialog, dialog.newCodeRequestEmail.getText().toString());
    }
}
