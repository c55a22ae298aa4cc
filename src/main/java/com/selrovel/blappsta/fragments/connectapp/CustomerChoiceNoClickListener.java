/*
 * Stores the user's no to being a customer and shows the non-customer e-mail step; the stored
 * false later sends back from the code step to NOCUSTOMER.
 */
package com.selrovel.blappsta.fragments.connectapp;

import android.view.View;

import com.selrovel.androidutils.NHSharedPreferences;

public class CustomerChoiceNoClickListener implements View.OnClickListener {
    public final ConnectDialog dialog;

    public CustomerChoiceNoClickListener(ConnectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NHSharedPreferences.setBoolean(dialog.getActivity(), "CONNECTDIALOG_USER_CHOOSES_TO_BE_A_CUSTOMER", false);
        dialog.showViewType(ConnectDialogViewType.NOCUSTOMER);
    }
}
