/*
 * Collects a budget amount in a dialog built from the dialog_input layout and passes it on only
 * after checking it. Confirm reads the trimmed text and rejects empty input, or a value that
 * parses to zero, with a short toast. Otherwise it closes the dialog and hands the text to the
 * BaseAdapterOnClick given at construction. Cancel, an outside touch or back just close the
 * dialog.
 */
package com.prilania.vtbbookkeeping.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.prilania.commonlibrary.utils.ToastUtils;
import com.prilania.vtbbookkeeping.R;
import com.prilania.vtbbookkeeping.ui.adapter.BaseAdapterOnClick;

public class GeneralBudgetInputDialog extends Dialog {

    TextView btn_cancel;
    TextView btn_confirm;
    TextView tvContent;
    EditText etInput;
    private BaseAdapterOnClick onClick;
    private Context context;


    public GeneralBudgetInputDialog(Context context,BaseAdapterOnClick onClick) {
        super(context);
        this.context = context;
        this.onClick = onClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input);
        btn_cancel = findViewById(R.id.btn_cancel);
        btn_confirm = findViewById(R.id.btn_confirm);
        tvContent = findViewById(R.id.content);
        etInput = findViewById(R.id.et_input);

        btn_cancel.setOnClickListener(clickListener);
        btn_confirm.setOnClickListener(clickListener);

        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }


    View.OnClickListener clickListener = v -> {
        int id = v.getId();
        // The callback gets the confirm view, position 0, and the trimmed string as typed, not the
        // parsed number.
        if (id == R.id.btn_confirm) {
            String trim = etInput.getText().toString().trim();
            if (TextUtils.isEmpty(trim)){
                ToastUtils.showShort("请先输入金额");
                return;
            }
            // Integer.valueOf parses the text as an int, so "00" counts as zero and is rejected.
            // "007" passes and is forwarded as "007".
            if (Integer.valueOf(trim) == 0){
                ToastUtils.showShort("不能输入0");
                return;
            }
            // Both checks return before this line, so the dialog stays open after rejected input
            // and the user can correct it.
            dismiss();
            if (onClick != null){
                onClick.baseOnClick(v,0,trim);
            }
        } else if (id == R.id.btn_cancel) {
            dismiss();
        }
    };
}
