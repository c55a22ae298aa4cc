/*
 * Maps the dialog's current step to its predecessor and shows it. CUSTOMERCHOICE and the
 * account-linking step without back button have no branch, so a click on either does nothing.
 */
package com.selrovel.blappsta.fragments.connectapp;

import android.view.View;

import com.selrovel.androidutils.NHSharedPreferences;

public class BackButtonClickListener implements View.OnClickListener {
    public final ConnectDialog dialog;

    public BackButtonClickListener(ConnectDialog dialog) {
        this.dialog = dialog;
    }

    /** Goes back to the step before the shown one. */
    @Override
    public void onClick(View v) {
        ConnectDialogViewType viewType = dialog.viewType;
        if (viewType == ConnectDialogViewType.NOCUSTOMER || viewType == ConnectDialogViewType.CUSTOMER) {
            dialog.showViewType(ConnectDialogViewType.CUSTOMERCHOICE);
        } else if (viewType == ConnectDialogViewType.CUSTOMER_REGISTER || viewType == ConnectDialogViewType.CUSTOMER_ACCOUNTLINKING) {
            dialog.showViewType(ConnectDialogViewType.CUSTOMER);
        } else if (viewType == ConnectDialogViewType.CUSTOMER_ACCOUNTLINKING_WITH_BACKBUTTON) {
            dialog.showViewType(ConnectDialogViewType.CUSTOMER_ACCOUNTLINKING);
        } else if (viewType == ConnectDialogViewType.CODELOGIN) {
            // The code step can follow either e-mail step, so the choice stored by the yes and no
            // listeners decides where back leads. For example, after the no path back goes to
            // NOCUSTOMER.
            boolean customer = NHSharedPreferences.getBoolean(dialog.getActivity(), "CONNECTDIALOG_USER_CHOOSES_TO_BE_A_CUSTOMER");
            dialog.showViewType(customer ? ConnectDialogViewType.CUSTOMER : ConnectDialogViewType.NOCUSTOMER);
        } else if (viewType == ConnectDialogViewType.NEWCODEREQUEST) {
            dialog.showViewType(ConnectDialogViewType.CODELOGIN);
        }
    }
}
