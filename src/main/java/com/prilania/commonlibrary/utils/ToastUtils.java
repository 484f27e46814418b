package com.prilania.commonlibrary.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts from anywhere, on the application context given to init.
 */
public class ToastUtils {
    @SuppressLint("StaticFieldLeak")
    private static Context context;

    public static void init(Context context) {
        // Only the application context is kept, so the static field holds no activity.
        ToastUtils.context = context.getApplicationContext();
    }

    public static void showShort(String msg) {
        // init must have run first; App.onCreate calls it before anything else.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
