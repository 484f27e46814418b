/*
 * Declares the layout ID and view setup hooks that each activity subclass supplies, typed by its
 * view binding.
 */
package com.lorvovio.basecore.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

/**
 * Activity基类
 */
public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {


    public abstract int getLayoutId();

    public abstract void initView();


}
