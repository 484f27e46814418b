/*
 * initView picks the title and body strings from the "type" extra and formats the body with the
 * two name extras. The back button finishes the activity.
 */
package com.prilania.commonlibrary.baseUi;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.prilania.commonlibrary.R;
import com.prilania.commonlibrary.base.BaseActivity;

/**
 * Shows the privacy policy or the user agreement, by the extra "type", with the company and app
 * names of the extras "replayCompanyName" and "replayAppName" filled in.
 */
public class UserPrivacyOrAgreementActivity extends BaseActivity {
    /**
     * The constant names are the values compared with the "type" extra, so renaming one changes
     * what callers must send.
     */
    public enum PRIVACY {
        privacy, agreement
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
    }

    @Override
    public void initView() {
        // Only the exact text "privacy" selects the privacy policy; a missing or different value
        // shows the agreement.
        boolean privacy = PRIVACY.privacy.name().equals(getIntent().getStringExtra("type"));
        // A missing extra is null, and getString formats a null argument as the text "null".
        String company = getIntent().getStringExtra("replayCompanyName");
        String appName = getIntent().getStringExtra("replayAppName");
        ((TextView) findViewById(R.id.tv_title)).setText(privacy ? R.string.privacy_title : R.string.agreement_title);
        ((TextView) findViewById(R.id.tv_content)).setText(
                getString(privacy ? R.string.privacy_text : R.string.agreement_text, company, appName));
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
