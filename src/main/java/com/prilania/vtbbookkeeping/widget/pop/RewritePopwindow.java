/*
 * Shows a share popup from the popupwindow_share layout at the bottom centre of the screen, with
 * two share items and a cancel entry. Clicks on the two items go straight to the listener passed
 * to the constructor, which receives the clicked item view and can tell them apart by its id. The
 * popup does not close itself on those clicks. show dims the host Activity window to half opacity,
 * and the dismiss listener restores it to full opacity.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.prilania.vtbbookkeeping.R;

public class RewritePopwindow extends PopupWindow {

    private View mView;
    private Activity context;

    public RewritePopwindow(final Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        this.context = context;
        initView(context,itemsOnClick);
    }

    private void initView(final Activity context, View.OnClickListener itemsOnClick) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.popupwindow_share, null);
        LinearLayout ll_wechat = mView.findViewById(R.id.ll_wechat);
        LinearLayout ll_qq = mView.findViewById(R.id.ll_qq);
        TextView share_cancle = mView.findViewById(R.id.share_cancle);

        //取消按钮
        share_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The window alpha is set to 1.0 here and again by the dismiss listener, ending at
                // 1.0 either way.
                dismiss();
                backgroundAlpha(context, 1.0f);
            }
        });
        //设置按钮监听
        ll_wechat.setOnClickListener(itemsOnClick);
        // The caller's listener must call dismiss to close the popup after a share item is chosen.
        // That dismiss also restores the window alpha.
        ll_qq.setOnClickListener(itemsOnClick);

        this.setContentView(mView);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setTouchable(true);
        // Runs on every dismiss, so the host window is not left dimmed whichever way the popup
        // closes.
        this.setOnDismissListener(new OnDismissListener() {
            public void onDismiss() {
                backgroundAlpha(context, 1.0f);
            }
        });
    }

    public void show(View view) {
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        backgroundAlpha(context, 0.5f);
        // The view gives only the window token. The gravity pins the popup to the bottom edge,
        // centred horizontally.
        this.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        // Changes the alpha of the entire Activity window, not just the area behind the popup.
        // Values run from 0.0, fully transparent, to 1.0, opaque.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }


}
