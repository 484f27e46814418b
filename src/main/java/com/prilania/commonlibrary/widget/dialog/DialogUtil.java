/*
 * Builds a PhotoDialog with the given message and listener and shows it at once.
 */
package com.prilania.commonlibrary.widget.dialog;

import android.content.Context;

/**
 * Shows the common dialogs.
 */
public class DialogUtil {
    public static void showConfirmRreceiptDialog(Context context, String message, PhotoDialog.OnDialogClickListener listener) {
        new PhotoDialog(context, message, listener).show();
    }
}
