// Stand-in for the outside helper library com.selrovel.androidutils (not served by any registry).
package com.selrovel.androidutils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class MessageUtils {
    public static void showMessage(Context context, String message) {
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    public static void showConfirmDialog(Context context, String title, String message,
                                         String confirmText, DialogInterface.OnClickListener confirmListener,
                                         String cancelText, DialogInterface.OnClickListener cancelListener) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(confirmText, confirmListener)
                .setNegativeButton(cancelText, cancelListener)
                .show();
    }
}
