/*
 * Binds category rows, each an icon and a name, and highlights at most one selected row. The
 * selection is kept as a row index, where -1 means no row is selected.
 */
package com.prilania.vtbbookkeeping.ui.adapter;

import android.content.Context;

import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.base.MyRecylerViewHolder;
import com.prilania.vtbbookkeeping.R;
import com.prilania.vtbbookkeeping.entitys.BookCategoryEntity;

import java.util.List;

public class BookCategoryAdapter extends BaseRecylerAdapter<BookCategoryEntity> {
    private Context context;
    /**
     * Index of the highlighted row; -1 means none.
     */
    private int se = -1;

    public BookCategoryAdapter(Context context, List<BookCategoryEntity> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int postion) {
        holder.setImageResource(R.id.iv_list_bg, mDatas.get(postion).getResIcon());
        holder.setText(R.id.tv_list_name, mDatas.get(postion).getName());
        if (se == postion) {
            holder.getLinearLayout(R.id.ll_item).setBackground(context.getResources().getDrawable(R.drawable.shape_bg_main_title));
        } else {
            // The background is cleared for unselected rows because recycled views may still carry
            // the highlight from another row.
            holder.getLinearLayout(R.id.ll_item).setBackground(null);
        }
    }

    /**
     * Toggles the selection: passing the current index clears it to -1, and any other index
     * selects that row. Rows redraw only when the list is rebound.
     */
    public void setSe(int po) {
        if (se == po) {
            se = -1;
        } else {
            se = po;
        }
    }

    public int getSe() {
        return se;
    }
}
