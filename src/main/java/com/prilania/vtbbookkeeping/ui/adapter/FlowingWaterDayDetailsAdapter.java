/*
 * Binds read-only transaction rows: the name and amount, a key-based icon and colour, a formatted
 * time and an optional remark. No click handling is attached.
 */
package com.prilania.vtbbookkeeping.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.base.MyRecylerViewHolder;
import com.prilania.vtbbookkeeping.R;
import com.prilania.vtbbookkeeping.common.DataProvider;
import com.prilania.vtbbookkeeping.entitys.FlowingWaterEntity;
import com.prilania.vtbbookkeeping.utils.VTBTimeUtils;
import com.prilania.vtbbookkeeping.widget.view.CicleView;

import java.util.List;

public class FlowingWaterDayDetailsAdapter extends BaseRecylerAdapter<FlowingWaterEntity> {

    private Context context;

    public FlowingWaterDayDetailsAdapter(Context context, List<FlowingWaterEntity> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.context=context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int postion) {
        holder.setText(R.id.tv_name, mDatas.get(postion).getName() + "  ¥" + mDatas.get(postion).getAmount());
        holder.setImageResource(R.id.iv_icon, DataProvider.getResIcon(mDatas.get(postion).getKey()));
        // A null or empty remark hides the remark icon here and the remark text view two lines
        // down.
        holder.getImageView(R.id.iv_remarks).setVisibility(TextUtils.isEmpty(mDatas.get(postion).getRemarks()) ? View.GONE : View.VISIBLE);
        holder.setText(R.id.tv_time, VTBTimeUtils.formatDateTime(mDatas.get(postion).getTime()));
        // The text is reset to empty for rows without a remark so that recycled views drop any
        // earlier remark.
        holder.setText(R.id.tv_remarks, TextUtils.isEmpty(mDatas.get(postion).getRemarks()) ? "" : mDatas.get(postion).getRemarks());
        holder.getTextView(R.id.tv_remarks).setVisibility(!TextUtils.isEmpty(mDatas.get(postion).getRemarks()) ? View.VISIBLE : View.GONE);
        CicleView cicle = holder.getView(R.id.cicle_item);
        // The key gives a colour resource id, which is resolved to an actual colour before it is
        // applied to the circle.
        cicle.setColor(context.getResources().getColor(DataProvider.getResCorlor(mDatas.get(postion).getKey())));

    }
}
