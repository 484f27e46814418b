/*
 * Binds spending-ranking rows with a name, a key-based icon and colour, an amount and a count.
 * Each row also has a bar scaled against a reference value. setMaxCount switches to count mode and
 * setMinAmout switches to amount mode. Whichever setter was called last decides the mode, and one
 * of them must be called before any row binds.
 */
package com.prilania.vtbbookkeeping.ui.adapter;

import android.content.Context;

import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.base.MyRecylerViewHolder;
import com.prilania.vtbbookkeeping.R;
import com.prilania.vtbbookkeeping.common.DataProvider;
import com.prilania.vtbbookkeeping.entitys.PieChartEntity;
import com.prilania.vtbbookkeeping.widget.view.VtbProgressBar;

import java.math.BigDecimal;
import java.util.List;

public class FlowingWaterRankingAdapter extends BaseRecylerAdapter<PieChartEntity> {
    private Context context;
    private BigDecimal minMout;
    private boolean isCount;
    private int maxCount;

    public FlowingWaterRankingAdapter(Context context, List<PieChartEntity> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int postion) {
        holder.setText(R.id.tv_name, mDatas.get(postion).getName());
        holder.setImageResource(R.id.iv_icon, DataProvider.getResIcon(mDatas.get(postion).getKey()));
        holder.setText(R.id.tv_amout, "本月共支出¥" + mDatas.get(postion).getAmount());
        holder.setText(R.id.tv_count, "支出" + mDatas.get(postion).getCount() + "笔");
        VtbProgressBar bar = holder.getView(R.id.pb_item);
        bar.setProgressColor(context.getResources().getColor(DataProvider.getResCorlor(mDatas.get(postion).getKey())));
        // In count mode the bar is the row count as a percentage of maxCount. Example: maxCount 8
        // and count 3 give 3/8, rounded to 0.38, which times 100 is progress 38.
        if (isCount) {
            if (maxCount == mDatas.get(postion).getCount()) {
                bar.setProgress(100f);
            } else {
                bar.setProgress(new BigDecimal(mDatas.get(postion).getCount()).divide(new BigDecimal(maxCount), 2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).intValue());

            }
        } else {
            // Any leading minus sign is stripped so that magnitudes are compared. Example: a
            // reference of 500 and an amount of "-250" give 250/500 = 0.50, so progress is 50.
            // Progress is set only when the amount is at most the reference.
            BigDecimal decimal = new BigDecimal(mDatas.get(postion).getAmount().startsWith("-") ? mDatas.get(postion).getAmount().substring(1) : mDatas.get(postion).getAmount());
            if (minMout.compareTo(decimal) == 0) {
                bar.setProgress(100f);
            } else if (minMout.compareTo(decimal) > 0) {
                bar.setProgress(decimal.divide(minMout, 2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).intValue());
            }
        }

    }

    /**
     * Stores the magnitude of the reference amount and selects amount mode.
     */
    public void setMinAmout(String amout) {
        minMout = new BigDecimal(amout.startsWith("-") ? amout.substring(1) : amout);
        isCount = false;
    }

    public void setMaxCount(int count) {
        maxCount = count;
        isCount = true;
    }
}
