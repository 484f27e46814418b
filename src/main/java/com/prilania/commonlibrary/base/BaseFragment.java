/*
 * Base of the fragments. onCreateView inflates the layout id that onSetLayoutId returns and binds
 * its annotated views with ButterKnife, and only after that calls initView and bindEvent, so both
 * can use the bound views. The context kept in onAttach is what skipAct builds its intents on. The
 * binding is undone in onDestroyView.
 */
package com.prilania.commonlibrary.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment base: inflates onSetLayoutId(), binds its views, then calls initView and bindEvent.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    protected Context mContext;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for skipAct, which builds each of its intents on this context.
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(onSetLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        bindEvent();
        return view;
    }

    public abstract int onSetLayoutId();

    public abstract void initView();

    public abstract void bindEvent();

    protected void skipAct(Class<?> clazz) {
        startActivity(new Intent(mContext, clazz));
    }

    protected void skipAct(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(mContext, clazz);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here rather than in onDestroy releases the bound views together with the view;
        // a fragment can outlive its view and later get a new one from onCreateView.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
