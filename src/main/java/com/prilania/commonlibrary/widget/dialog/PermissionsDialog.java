/*
 * The message is formatted with the two link texts, and each link gets a clickable span that runs
 * its callback method. The agree and disagree buttons first close the dialog and then tell the
 * callback. Cancelling by back key or outside tap is turned off in onCreate.
 */
package com.prilania.commonlibrary.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.prilania.commonlibrary.R;

/**
 * Privacy dialog of a first launch: its text links to the privacy policy and the user agreement,
 * and the user agrees or disagrees. It cannot be dismissed any other way.
 */
public class PermissionsDialog extends Dialog {
    private final Callback callback;

    public PermissionsDialog(Context context, Callback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permissions);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        String privacy = getContext().getString(R.string.privacy_link);
        String agreement = getContext().getString(R.string.agreement_link);
        // The link texts are inserted into the message by the format string, which is how the
        // spans below can find them in the result.
        String text = getContext().getString(R.string.permissions_dialog_text, privacy, agreement);
        SpannableString spannable = new SpannableString(text);
        // A link only runs its callback and leaves the dialog open, so the user still has to agree
        // or disagree.
        link(spannable, text, privacy, () -> callback.onYinsi());
        link(spannable, text, agreement, () -> callback.onXieyi());
        TextView content = findViewById(R.id.tv_content);
        content.setText(spannable);
        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpans.
        content.setMovementMethod(LinkMovementMethod.getInstance());

        findViewById(R.id.tv_agree).setOnClickListener(v -> {
            // Dismissing before calling back means the callback runs with the dialog already gone.
            dismiss();
            callback.onYes();
        });
        findViewById(R.id.tv_disagree).setOnClickListener(v -> {
            dismiss();
            callback.onNo();
        });
    }

    private static void link(SpannableString spannable, String text, String part, Runnable action) {
        // The span covers the first place part occurs, so a link text that also appears earlier in
        // the message would link that earlier place.
        int start = text.indexOf(part);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                action.run();
            }
        }, start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * onYinsi and onXieyi get taps on the privacy link and the agreement link; onYes and onNo get
     * the agree and disagree buttons.
     */
    public interface Callback {
        void onYes();

        void onNo();

        void onYinsi();

        void onXieyi();
    }
}
