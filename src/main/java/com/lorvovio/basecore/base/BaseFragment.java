/*
 * Base for fragments that supply a layout ID, a page type and view setup, and return their
 * binding's root as the fragment view.
 */
package com.lorvovio.basecore.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * Fragment类基类
 */
public abstract class BaseFragment<T extends ViewBinding> extends Fragment {

    /**
     * Subclasses must assign this before onCreateView runs, since that method returns its root
     * with no null check.
     */
    protected T baseViewBinding = null;

    public abstract int getLayoutId();
    public abstract int getPageType();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return baseViewBinding.getRoot();
    }

    public abstract void initView();

}
