/*
 * Shows a two-option dialog built from the dialog_bottom layout, with a cancel entry. A click on
 * either option closes the dialog and then calls the matching Callback method. The cancel entry
 * only closes it. The Callback is given at construction and may be null, in which case option
 * clicks just close the dialog.
 */
package com.prilania.vtbbookkeeping.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.prilania.vtbbookkeeping.R;

public class BottomDialog extends Dialog {

    private TextView tv_one,tv_two,tv_cancle;
    private Callback callback;
    private Context currentContext;

    public BottomDialog(Context context, Callback callback) {
        super(context);
        this.callback = callback;
        currentContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottom);

        // Views exist only after setContentView, so the lookups and listener wiring happen here
        // rather than in the constructor.
        tv_one = findViewById(R.id.tv_one);
        tv_two = findViewById(R.id.tv_two);
        tv_cancle = findViewById(R.id.tv_cancle);

        tv_one.setOnClickListener(clickListener);
        tv_two.setOnClickListener(clickListener);
        tv_cancle.setOnClickListener(clickListener);


        // Touching outside or pressing back closes the dialog as a cancel, and neither Callback
        // method is called.
        setCanceledOnTouchOutside(true);
        setCancelable(true);

    }


    /**
     * Each branch dismisses first and only then calls the callback. Ids other than the three wired
     * views fall through with no effect.
     */
    View.OnClickListener clickListener = v -> {
            switch (v.getId()){
                case R.id.tv_one:
                    dismiss();
                    if (callback != null) {
                        callback.onOne();
                    }
                    break;
                case R.id.tv_two:
                    dismiss();
                    if (callback != null) {
                        callback.onTwo();
                    }
                    break;
                case R.id.tv_cancle:
                    dismiss();
                    break;
            }
    };

    /**
     * Returns the display width in pixels from the context's resources.
     */
    private int getMetricsWidth(Context context){
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public interface Callback {
        void onOne();

        void onTwo();
    }
}
