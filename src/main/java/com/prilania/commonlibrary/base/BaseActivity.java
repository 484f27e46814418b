package com.prilania.commonlibrary.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.prilania.commonlibrary.utils.ToastUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity base: binds the views once the layout is set, then calls initView and bindEvent.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements View.OnClickListener {
    protected P presenter;
    protected Context mContext;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Views exist only once the layout is set, so binding and the two hooks run here. Anything
        // onCreate sets after setContentView is not yet there for initView.
        unbinder = ButterKnife.bind(this);
        initView();
        bindEvent();
    }

    protected void createPresenter(P presenter) {
        this.presenter = presenter;
    }

    public abstract void initView();

    public abstract void bindEvent();

    protected void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    /** Nothing in this base shows a loading dialog, so there is none to close. */
    protected void hideLoadingDialog() {
    }

    @Override
    protected void onDestroy() {
        // Null when setContentView(int) never ran, since only that overload binds.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
