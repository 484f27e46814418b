/*
 * Binds one transaction row per entry: the name with its amount, a category icon and colour looked
 * up from the entry key, a formatted time and an optional remark. The remark icon and remark text
 * appear only when the remark is non-empty. Tapping delete passes the row position and entry to
 * the supplied callback.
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

public class FlowingWaterAdapter extends BaseRecylerAdapter<FlowingWaterEntity> {
    private BaseAdapterOnClick onClick;
    private Context context;

    public FlowingWaterAdapter(Context context, List<FlowingWaterEntity> mDatas, int layoutId, BaseAdapterOnClick onClick) {
        super(context, mDatas, layoutId);
        this.onClick = onClick;
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int postion) {
        holder.setText(R.id.tv_name, mDatas.get(postion).getName() + "  ¥" + mDatas.get(postion).getAmount());
        holder.setImageResource(R.id.iv_icon, DataProvider.getResIcon(mDatas.get(postion).getKey()));
        holder.getImageView(R.id.iv_remarks).setVisibility(TextUtils.isEmpty(mDatas.get(postion).getRemarks()) ? View.GONE : View.VISIBLE);
        holder.setText(R.id.tv_time, VTBTimeUtils.formatDateTime(mDatas.get(postion).getTime()));
        // Empty text is set for rows without a remark so that a recycled row does not keep an
        // older remark.
        holder.setText(R.id.tv_remarks, TextUtils.isEmpty(mDatas.get(postion).getRemarks()) ? "" : mDatas.get(postion).getRemarks());
        holder.getTextView(R.id.tv_remarks).setVisibility(!TextUtils.isEmpty(mDatas.get(postion).getRemarks()) ? View.VISIBLE : View.GONE);
        CicleView cicle = holder.getView(R.id.cicle_item);
        // DataProvider gives a colour resource id for the key, so the id is resolved through
        // Resources before it reaches the circle.
        cicle.setColor(context.getResources().getColor(DataProvider.getResCorlor(mDatas.get(postion).getKey())));

        // The listener captures postion at bind time, so the callback receives the index the row
        // had when it was last bound.
        holder.getTextView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.baseOnClick(v, postion, mDatas.get(postion));
                }
            }
        });


    }
}
