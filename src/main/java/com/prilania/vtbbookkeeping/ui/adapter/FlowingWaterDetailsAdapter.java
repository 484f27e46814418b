/*
 * Binds summary rows made of four strings (date, expenditure, income and balance) directly into
 * text views.
 */
package com.prilania.vtbbookkeeping.ui.adapter;

import android.content.Context;

import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.base.MyRecylerViewHolder;
import com.prilania.vtbbookkeeping.R;
import com.prilania.vtbbookkeeping.entitys.FlowingWaterDetailsEntity;

import java.util.List;

public class FlowingWaterDetailsAdapter extends BaseRecylerAdapter<FlowingWaterDetailsEntity> {


    public FlowingWaterDetailsAdapter(Context context, List<FlowingWaterDetailsEntity> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int postion) {

        // Values are shown exactly as given, with no formatting or arithmetic, so the entity must
        // already hold display-ready text.
        holder.setText(R.id.tv_date,mDatas.get(postion).getDate());
        holder.setText(R.id.tv_expenditure,mDatas.get(postion).getExpenditure());
        holder.setText(R.id.tv_income,mDatas.get(postion).getIncome());
        holder.setText(R.id.tv_balance,mDatas.get(postion).getBalance());


    }
}
