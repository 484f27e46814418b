/*
 * Binds monthly budget cards showing the month label and the remaining, total and spent amounts.
 * Each card has a circular progress bar whose caption depends on whether spending is above the
 * budget. The edit button passes the row's position and entity to the supplied BaseAdapterOnClick.
 */
package com.prilania.vtbbookkeeping.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.base.MyRecylerViewHolder;
import com.prilania.vtbbookkeeping.R;
import com.prilania.vtbbookkeeping.entitys.BudgetEntity;
import com.prilania.vtbbookkeeping.widget.view.CustomCircleProgressBar;

import java.util.List;

public class BudgetAdapter extends BaseRecylerAdapter<BudgetEntity> {
    private BaseAdapterOnClick onClick;

    public BudgetAdapter(Context context, List<BudgetEntity> mDatas, int layoutId, BaseAdapterOnClick onClick) {
        super(context, mDatas, layoutId);
        this.onClick = onClick;
    }


    @Override
    public void convert(MyRecylerViewHolder holder, int postion) {
        holder.setText(R.id.tv_general_budget, mDatas.get(postion).getMonth() + "月总预算");
        holder.setText(R.id.tv_surplus, "¥" + mDatas.get(postion).getSurplusBudget());
        holder.setText(R.id.tv_month, "¥" + mDatas.get(postion).getGeneralBudget());
        holder.setText(R.id.tv_expenditure, "¥" + mDatas.get(postion).getExpenditure());
        CustomCircleProgressBar bar = holder.getView(R.id.progress);
        // Both flags are set on every bind so that a recycled bar which hid its number for an
        // overspent row shows it again.
        bar.setShowNumber(true);
        bar.setShowSurplus(true);
        // Spending is compared only against a non-empty budget above zero; otherwise the bar shows
        // the remaining caption. Example: a budget of "1000" and an expenditure of "1200" give
        // 1000 < 1200, so the bar shows the overspent caption and hides its number.
        if (!TextUtils.isEmpty(mDatas.get(postion).getGeneralBudget())&&Double.valueOf(mDatas.get(postion).getGeneralBudget())>0) {
            if (Double.valueOf(mDatas.get(postion).getGeneralBudget()) < Double.valueOf(mDatas.get(postion).getExpenditure())) {
                bar.setProgressWarnText("已超支");
                bar.setShowNumber(false);
            } else {
                bar.setProgressWarnText("剩余");
            }
            bar.setProgress(mDatas.get(postion).getProgress());
        } else {
            bar.setProgressWarnText("剩余");
            bar.setProgress(mDatas.get(postion).getProgress());
        }
        holder.getTextView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is optional; when it is null, tapping edit does nothing.
                if (onClick != null) {
                    onClick.baseOnClick(v, postion, mDatas.get(postion));
                }
            }
        });


    }


}
