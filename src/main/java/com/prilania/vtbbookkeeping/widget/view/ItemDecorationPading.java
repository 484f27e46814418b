package com.prilania.vtbbookkeeping.widget.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The same space, in dp, around every item of a list or grid.
 */
public class ItemDecorationPading extends RecyclerView.ItemDecoration {
    private final int space;

    public ItemDecorationPading(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Each side gets half the space, so neighbouring items sit one full space apart while the
        // outer edges get only half. For example, 10 dp at density 2 gives 10 px per side.
        int px = Math.round(space * view.getResources().getDisplayMetrics().density / 2);
        outRect.set(px, px, px, px);
    }
}
