/*
 * Shows one list of BookCategoryEntity in a four-column grid. Tapping an item marks its position
 * in BookCategoryAdapter and toggles the hosting NewContentActivity's keypad. getSe lets the
 * activity read the chosen position when it saves.
 */
package com.prilania.vtbbookkeeping.ui.mime.add;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.prilania.commonlibrary.base.BaseFragment;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.vtbbookkeeping.R;
import com.prilania.vtbbookkeeping.entitys.BookCategoryEntity;
import com.prilania.vtbbookkeeping.ui.adapter.BookCategoryAdapter;
import com.prilania.vtbbookkeeping.widget.view.ItemDecorationPading;

import java.util.ArrayList;
import java.util.List;

public class NewContentFragment extends BaseFragment {
    private List<BookCategoryEntity> listAda;
    @BindView(R.id.recycler)
    RecyclerView rv;
    private BookCategoryAdapter adapter;


    public static NewContentFragment newInstance(List<BookCategoryEntity> lis) {
        return new NewContentFragment(lis);
    }

    /**
     * The list is passed in through the constructor and kept in the arguments too, so the system
     * can rebuild the page after a rotation. A null list is replaced by an empty one in initView.
     */
    public NewContentFragment(List<BookCategoryEntity> lis) {
        this.listAda = lis;
        Bundle args = new Bundle();
        // The list is copied into an ArrayList because putSerializable needs a Serializable value,
        // and an arbitrary List may not be one.
        args.putSerializable("list", lis == null ? null : new ArrayList<>(lis));
        setArguments(args);
    }

    /** Used by the system when it rebuilds the page; the list then comes from the arguments. */
    public NewContentFragment() {
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_new_content;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void initView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        rv.setLayoutManager(gridLayoutManager);
        rv.addItemDecoration(new ItemDecorationPading(4));
        // After a rebuild through the no-argument constructor, listAda is null, so it is read back
        // from the arguments.
        if (listAda == null && getArguments() != null)
            listAda = (List<BookCategoryEntity>) getArguments().getSerializable("list");
        if (listAda == null)
            listAda = new ArrayList<>();
        adapter = new BookCategoryAdapter(mContext, listAda, R.layout.item_new_bookcategory);
        rv.setAdapter(adapter);
    }

    @Override
    public void bindEvent() {
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Stores the tapped position, then redraws every item after the selection changes.
                adapter.setSe(pos);
                adapter.notifyDataSetChanged();
                // This toggles rather than shows: tapping a category while the keypad is open
                // hides it.
                showKeyBorad();
            }
        });
    }

    private void showKeyBorad(){
        // mContext must be the NewContentActivity hosting this page, or the cast throws
        // ClassCastException.
        NewContentActivity activity= (NewContentActivity) mContext;
        activity.showKeyBorad();
    }

    public int getSe() {
        // adapter is set in initView, so this must not be called before the page's view is built.
        return adapter.getSe();
    }
}
