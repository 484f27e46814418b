/*
 * On submit, the typed text is trimmed. If nothing is left, a toast is shown and the screen stays
 * open. Otherwise a chooser of apps that accept plain text through ACTION_SEND is opened and the
 * activity closes. Back closes without sending.
 */
package com.prilania.commonlibrary.baseUi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.prilania.commonlibrary.R;
import com.prilania.commonlibrary.base.BaseActivity;

/**
 * Takes the user's feedback and hands it on with a send intent; empty feedback is refused.
 */
public class FeedbackActivity extends BaseActivity {
    private EditText etFeedback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
    }

    @Override
    public void initView() {
        etFeedback = findViewById(R.id.et_feedback);
    }

    @Override
    public void bindEvent() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_submit) {
            // Trimming first means text made only of spaces counts as empty.
            String text = etFeedback.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                showToast(getString(R.string.feedback_empty));
                return;
            }
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_TEXT, text);
            startActivity(Intent.createChooser(send, getString(R.string.feedback_title)));
            // Finishing right after starting the chooser means the form is not shown again when
            // the user comes back from the chosen app.
            finish();
        }
    }
}
