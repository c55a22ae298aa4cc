/*
 * The positive answer to the scan-login confirmation logs in with the code and login read from the
 * scanned QR code, as the code button does with typed digits.
 */
package com.selrovel.blappsta.fragments.connectapp;

import android.content.DialogInterface;

public class ScanLoginConfirmListener implements DialogInterface.OnClickListener {
    public final ConnectDialog dialog;
    public final String code;
    public final String login;

    public ScanLoginConfirmListener(ConnectDialog dialog, String code, String login) {
        this.dialog = dialog;
        this.code = code;
        this.login = login;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        ConnectDialog.loginWithCode(dialog, code, login);
    }
}
