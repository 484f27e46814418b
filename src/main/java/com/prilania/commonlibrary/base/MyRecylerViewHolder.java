/*
 * Row holder whose getView looks up a child by id on first use and caches it in a SparseArray, so
 * rebinding a recycled row skips findViewById. The typed getters and the chaining setters all go
 * through getView.
 */
package com.prilania.commonlibrary.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder that finds each child view by id once and keeps it.
 */
public class MyRecylerViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public MyRecylerViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // An id that is not in the row is looked up again on every call, because findViewById
        // returns null and a cached null reads as not cached.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails with a ClassCastException
        // where the caller assigns the result.
        return (T) view;
    }

    public TextView getTextView(int viewId) {
        return getView(viewId);
    }

    public ImageView getImageView(int viewId) {
        return getView(viewId);
    }

    public LinearLayout getLinearLayout(int viewId) {
        return getView(viewId);
    }

    public MyRecylerViewHolder setText(int viewId, CharSequence text) {
        getTextView(viewId).setText(text);
        return this;
    }

    public MyRecylerViewHolder setImageResource(int viewId, int resId) {
        getImageView(viewId).setImageResource(resId);
        return this;
    }
}
