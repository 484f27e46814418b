/*
 * onCreate sets the layout, and BaseActivity's setContentView then runs initView, which fills in
 * the label and version texts, and bindEvent, which wires the back button to finish.
 */
package com.prilania.commonlibrary.baseUi;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.prilania.commonlibrary.R;
import com.prilania.commonlibrary.base.BaseActivity;

/**
 * Shows the app's name and its version, both read from the package.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding, initView and bindEvent all run inside this call, so they happen during
        // onCreate.
        setContentView(R.layout.activity_about);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_app_name)).setText(getApplicationInfo().loadLabel(getPackageManager()));
        // Stays empty if the package lookup fails, so the version line still shows, with an empty
        // version.
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.about_version, version));
    }

    @Override
    public void bindEvent() {
        findViewById(R.id.iv_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
