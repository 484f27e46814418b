/*
 * Shows a full-width popup from the pop_budget layout on the bottom edge of the screen, offering
 * two options and a cancel entry. show dims the host Activity window to half opacity. The dismiss
 * listener set in initView puts it back to full opacity, so closing by any path restores the
 * window. Option clicks dismiss first and then call the matching Callback method, while cancel
 * only dismisses. The Activity passed in is kept for these alpha changes.
 */
package com.prilania.vtbbookkeeping.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.prilania.vtbbookkeeping.R;

public class GeneralBudgetPop extends PopupWindow {

    private View mView;
    private Activity context;
    private TextView tv_one,tv_two,tv_cancle;

    public GeneralBudgetPop(final Activity context, Callback callback) {
        super(context);
        this.context = context;
        initView(context,callback);
    }

    /**
     * Runs once from the constructor. The click handlers capture callback, which may be null.
     */
    protected void initView(final Activity context, Callback callback) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.pop_budget, null);
         tv_one = mView.findViewById(R.id.tv_one);
         tv_two = mView.findViewById(R.id.tv_two);
         tv_cancle = mView.findViewById(R.id.tv_cancle);
         tv_one.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 // Dismissing also triggers the dismiss listener that restores the window alpha.
                 // The callback is called only after this dismiss call.
                 dismiss();
                 if (callback != null) {
                     callback.onOne();
                 }

             }
         });
        tv_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (callback != null) {
                    callback.onTwo();
                }
            }
        });

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


        this.setContentView(mView);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Being focusable lets the popup take key input such as back, which closes it and so also
        // restores the alpha.
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.5 alpha applied in show.
                backgroundAlpha(context, 1.0f);
            }
        });
    }

    public void show(View view) {
        // The anchor view supplies only the window token. With Gravity.BOTTOM and zero offsets,
        // the popup sits on the bottom edge.
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        backgroundAlpha(context, 0.5f);
        this.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        // lp.alpha applies to the whole Activity window, so 0.5 fades everything behind the popup.
        // The changed attributes must be set back on the window to take effect.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    public interface Callback {
        void onOne();

        void onTwo();
    }
}
