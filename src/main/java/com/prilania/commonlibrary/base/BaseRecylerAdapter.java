/*
 * Adapts a list to a RecyclerView with one row layout. onCreateViewHolder inflates layoutId into a
 * MyRecylerViewHolder. onBindViewHolder has the subclass fill the row in convert and then, when a
 * listener is set, sends a tap on the row to it. The adapter keeps the list it is given, so
 * changes to that list show only after the adapter is notified.
 */
package com.prilania.commonlibrary.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter over a list, one layout per row; subclasses fill each row in convert and a
 * row tap goes to the OnItemClickLitener.
 */
public abstract class BaseRecylerAdapter<T> extends RecyclerView.Adapter<MyRecylerViewHolder> {
    protected Context mContext;
    protected List<T> mDatas;
    private final int layoutId;
    private OnItemClickLitener onItemClickLitener;

    public BaseRecylerAdapter(Context context, List<T> mDatas, int layoutId) {
        this.mContext = context;
        this.mDatas = mDatas;
        this.layoutId = layoutId;
    }

    @Override
    public MyRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyRecylerViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(MyRecylerViewHolder holder, int position) {
        convert(holder, position);
        if (onItemClickLitener != null) {
            // The position is read when the tap happens, with getAdapterPosition, so a row that
            // has moved since binding reports where it is now. A listener set after rows are bound
            // reaches those rows only when they are bound again.
            holder.itemView.setOnClickListener(v -> onItemClickLitener.onItemClick(v, holder.getAdapterPosition()));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created.
        return mDatas == null ? 0 : mDatas.size();
    }

    public abstract void convert(MyRecylerViewHolder holder, int postion);

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.onItemClickLitener = onItemClickLitener;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
}
