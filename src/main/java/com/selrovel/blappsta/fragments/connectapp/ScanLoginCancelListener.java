/*
 * The negative answer to the scan-login confirmation only closes that confirmation and leaves the
 * dialog on its current step.
 */
package com.selrovel.blappsta.fragments.connectapp;

import android.content.DialogInterface;

public class ScanLoginCancelListener implements DialogInterface.OnClickListener {
    public final ConnectDialog dialog;

    public ScanLoginCancelListener(ConnectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
