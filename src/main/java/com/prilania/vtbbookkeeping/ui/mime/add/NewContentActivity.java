/*
 * Lets the user edit one FlowingWaterEntity record, which comes in the intent under
 * "flowingWater". A pager holds two NewContentFragment category pages, and two radio buttons
 * mirror it in both directions. The amount is typed through the JokerKeyBoradHelper keypad bound
 * to etInput. The keypad's done callback calls submit, which reads the checked page's selected
 * category, sets the sign of the amount, fills in time and remarks, saves through
 * FlowingWaterDaoUtils and closes the screen. initView must run before any keypad input, because
 * initKey reads waterEntity and wires the callback.
 */
package com.prilania.vtbbookkeeping.ui.mime.add;

import android.inputmethodservice.Keyboard;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.prilania.commonlibrary.base.BaseActivity;
import com.prilania.commonlibrary.utils.ToastUtils;
import com.prilania.vtbbookkeeping.R;
import com.prilania.vtbbookkeeping.common.DataProvider;
import com.prilania.vtbbookkeeping.entitys.FlowingWaterEntity;
import com.prilania.vtbbookkeeping.greendao.daoUtils.FlowingWaterDaoUtils;
import com.prilania.vtbbookkeeping.ui.adapter.MainAdapter;
import com.prilania.vtbbookkeeping.utils.VTBTimeUtils;
import com.prilania.vtbbookkeeping.widget.view.JokerCustomKeyBoradView;
import com.prilania.vtbbookkeeping.widget.view.JokerKeyBoradHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 添加收入支出
 */
public class NewContentActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.tv_new_cancle)
    TextView tvCancle;
    @BindView(R.id.rb_one)
    RadioButton rbOne;
    @BindView(R.id.rb_two)
    RadioButton rbTwo;
    @BindView(R.id.page_new)
    ViewPager pageView;

    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.keyboard_temp)
    JokerCustomKeyBoradView keyboard_temp;
    private JokerKeyBoradHelper helper;
    @BindView(R.id.ll_keborad)
    LinearLayout llKeborad;
    @BindView(R.id.view_keborad)
    View viewKeborad;
    private FlowingWaterDaoUtils daoUtils;
    /**
     * The record being edited, taken from the intent in initView. It must be non-null, since
     * initKey reads it with no check; submit writes into it and saves it.
     */
    private FlowingWaterEntity waterEntity;
    @BindView(R.id.layout_ad)
    FrameLayout layout_ad;

    /**
     * Reassigned in submit from mFragmentList, so these fields may point to different objects than
     * the ones created in initView.
     */
    private NewContentFragment oneFra, twoFra;
    /**
     * Index matches pager position: 0 is rbOne and 1 is rbTwo. onPageSelected relies on this
     * order.
     */
    private List<RadioButton> radiobuttons = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_content);

    }

    @Override
    public void initView() {
        daoUtils = new FlowingWaterDaoUtils(this);
        waterEntity = (FlowingWaterEntity) getIntent().getSerializableExtra("flowingWater");

        oneFra = NewContentFragment.newInstance(DataProvider.getListOne());
        twoFra = NewContentFragment.newInstance(DataProvider.getListTwo());
        mFragmentList.add(oneFra);
        mFragmentList.add(twoFra);

        radiobuttons.add(rbOne);
        radiobuttons.add(rbTwo);

        MainAdapter adapter = new MainAdapter(getSupportFragmentManager(), mFragmentList);
        // Keeps both pages' views alive while the other page is shown, so switching tabs does not
        // tear a page down.
        pageView.setOffscreenPageLimit(2);
        pageView.setAdapter(adapter);
        pageView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                RadioButton radioButton = radiobuttons.get(position);
                // The listener is taken off while checking, so setChecked does not call back into
                // onCheckedChanged and set the page a second time. It is put back right after.
                radioButton.setOnCheckedChangeListener(null);
                radioButton.setChecked(true);
                radioButton.setOnCheckedChangeListener(NewContentActivity.this);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Runs last, once waterEntity has been read, because initKey reads the date, remarks and
        // amount from it.
        initKey();
    }

    @Override
    public void bindEvent() {
        tvCancle.setOnClickListener(this);
        viewKeborad.setOnClickListener(this);
        rbOne.setOnCheckedChangeListener(this);
        rbTwo.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_new_cancle:
                finish();
                break;
            case R.id.view_keborad:
                // Toggles the keypad panel; the fragments call the same method when a category is
                // tapped.
                showKeyBorad();
                break;

        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Events with isChecked false are ignored, so only the newly checked button moves the
        // pager.
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.rb_one:
                    pageView.setCurrentItem(0);
                    break;
                case R.id.rb_two:
                    pageView.setCurrentItem(1);
                    break;
            }
        }
    }

    private void initKey() {
        // Without focus, touching the field does not bring up the system soft keyboard. Text
        // reaches it only through the helper's keypad.
        etInput.setFocusable(false);
        etInput.setFocusableInTouchMode(false);
        helper = new JokerKeyBoradHelper(NewContentActivity.this, keyboard_temp);
        helper.setEditText(etInput);
        helper.setTime(waterEntity.getBelongingDate());
        if (!TextUtils.isEmpty(waterEntity.getRemarks())) {
            etNote.setText(waterEntity.getRemarks());
        }

        if (!TextUtils.isEmpty(waterEntity.getAmount())) {
            // A stored expense such as "-12.5" is shown as "12.5". The cursor goes to length 5 - 1
            // = 4, which is the end of the shown text.
            if (waterEntity.getAmount().startsWith("-")) {
                etInput.setText(waterEntity.getAmount().replace("-", ""));
                etInput.setSelection(waterEntity.getAmount().length() - 1);
            } else {
                etInput.setText(waterEntity.getAmount());
                etInput.setSelection(waterEntity.getAmount().length());
            }
        }


        helper.setCallBack(new JokerKeyBoradHelper.KeyboardCallBack() {
            @Override
            public void doneCallback() {
                String note = etNote.getText().toString().trim();
                String input = etInput.getText().toString().trim();
                // The keypad's done key is the only path that saves the record.
                submit(note, input);
            }

            @Override
            public void keyCall(int primaryCode, String text) {

                if (!text.isEmpty()) {
                    // Codes 43 and 45 are the '+' and '-' keys. After one of them, the done key
                    // shows "=" so the user can work out the sum before saving.
                    if (primaryCode == 43 || primaryCode == 45) {
                        Keyboard.Key key = helper.getKey(Keyboard.KEYCODE_DONE);
                        key.label = "=";
                        Log.i("=coed ", primaryCode + "  " + key.label);
                    }
                    // Once the done key has been pressed, its label goes back to "完成".
                    if (primaryCode == Keyboard.KEYCODE_DONE) {
                        Keyboard.Key key = helper.getKey(Keyboard.KEYCODE_DONE);
                        key.label = "完成";
                        Log.i("=--coed ", primaryCode + "   " + key.label);
                    }
                }
            }

            // Date key presses are not handled here; only the date passed to setTime in initKey is
            // used.
            @Override
            public void dateCallback(final Keyboard.Key key) {

            }

        });
    }

    /**
     * Public so NewContentFragment can toggle the panel from a category tap.
     */
    public void showKeyBorad() {
        if (llKeborad.getVisibility() == View.GONE) {
            llKeborad.setVisibility(View.VISIBLE);
        } else {
            llKeborad.setVisibility(View.GONE);
        }
    }

    private void submit(String note, String input) {
        // Empty input counts as "0". Any other text must parse as a decimal, or the BigDecimal
        // constructor throws NumberFormatException.
        BigDecimal amount = new BigDecimal(TextUtils.isEmpty(input) ? "0" : input);
        // The pages shown may be ones the system rebuilt after a rotation, so they are read from the
        // pager's list.
        oneFra = (NewContentFragment) mFragmentList.get(0);
        twoFra = (NewContentFragment) mFragmentList.get(1);
        // If neither button is checked, both branches are skipped and the record is saved with its
        // previous amount and category.
        if (rbOne.isChecked()) {
            // -1 from getSe means no category was picked. A toast is shown, nothing is saved and
            // the screen stays open.
            if (oneFra.getSe() == -1) {
                ToastUtils.showShort("请先选择支出类型.");
                return;
            }
            // Positive amounts on the first page are stored negated: input "12.50" becomes
            // "-12.50". Zero stays "0".
            if (amount.compareTo(new BigDecimal(0)) > 0)
                waterEntity.setAmount("-" + amount.toString());
            else
                waterEntity.setAmount(amount.toString());
            // The selected position is an index into the same DataProvider list the page was built
            // from, so both must keep the same order.
            waterEntity.setKey(DataProvider.getListOne().get(oneFra.getSe()).getKey());
            waterEntity.setName(DataProvider.getListOne().get(oneFra.getSe()).getName());
        } else if (rbTwo.isChecked()) {
            if (twoFra.getSe() == -1) {
                ToastUtils.showShort("请先选择收入类型.");
                return;
            }
            // Only negatives are rejected on the second page; zero is saved.
            if (amount.signum() == -1) {
                ToastUtils.showShort("收入不能为负数");
                return;
            }
            waterEntity.setAmount(amount.toString());
            waterEntity.setKey(DataProvider.getListTwo().get(twoFra.getSe()).getKey());
            waterEntity.setName(DataProvider.getListTwo().get(twoFra.getSe()).getName());
        }

        // Only a time of 0 is replaced with the current time; a record that already has a time
        // keeps it.
        if (0 == waterEntity.getTime())
            waterEntity.setTime(VTBTimeUtils.currentDateParserLong());
        waterEntity.setRemarks(note);
        daoUtils.insertOrReplaceFlowingWater(waterEntity);
        ToastUtils.showShort("添加成功");
        // The activity closes only after a successful save; every early return above leaves it
        // open.
        finish();
    }
}
