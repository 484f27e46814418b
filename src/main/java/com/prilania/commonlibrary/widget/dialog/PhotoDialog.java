/*
 * The message and listener given to the constructor are applied in onCreate, when the dialog is
 * first shown. The listener may be null, and then both buttons only close the dialog.
 */
package com.prilania.commonlibrary.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.prilania.commonlibrary.R;

/**
 * A message with confirm and cancel; either closes the dialog, then tells the listener.
 */
public class PhotoDialog extends Dialog {
    private final String message;
    private final OnDialogClickListener listener;

    public PhotoDialog(Context context, String message, OnDialogClickListener listener) {
        super(context);
        this.message = message;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_photo);
        ((TextView) findViewById(R.id.tv_message)).setText(message);
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            // Dismissed before the listener runs, so the listener acts with this dialog already
            // closed.
            dismiss();
            if (listener != null) {
                listener.confirm();
            }
        });
        // Closing by back key or an outside tap calls neither listener method; only the two
        // buttons report.
        findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.cancel();
            }
        });
    }

    public interface OnDialogClickListener {
        void confirm();

        void cancel();
    }
}
