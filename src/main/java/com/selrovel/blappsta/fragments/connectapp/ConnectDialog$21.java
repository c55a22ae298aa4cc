package com.selrovel.blappsta.fragments.connectapp;

import android.content.DialogInterface;

public class ConnectDialog$21 implements DialogInterface.OnClickListener {
    public final ConnectDialog dialog;

    public ConnectDialog$21(ConnectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
