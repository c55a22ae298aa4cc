/*
 * Starts the barcode capture screen for a result under request code 8888; the scan helper in
 * ConnectDialogTest hands the scanned barcode back under that code.
 */
package com.selrovel.blappsta.fragments.connectapp;

import android.content.Intent;
import android.view.View;

import barcodescanner.BarcodeCaptureActivity;

public class QrScannerClickListener implements View.OnClickListener {
    public final ConnectDialog dialog;

    public QrScannerClickListener(ConnectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.startActivityForResult(new Intent(dialog.getActivity(), BarcodeCaptureActivity.class), 8888);
    }
}
