/*
 * Runs the main screen, where three fragment pages sit in a ViewPager and a row of three radio
 * buttons mirrors the current page. Sync runs both ways: checking a button moves the pager, and a
 * swipe checks the matching button with its listener detached, so neither path triggers the other.
 * After either path, the second or third page is asked to reload its figures through its show()
 * method. The button list and the fragment list are filled in the same order, so an index in one
 * always names the partner in the other.
 */
package com.prilania.vtbbookkeeping.ui.mime.main;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.prilania.commonlibrary.base.BaseActivity;
import com.prilania.vtbbookkeeping.R;
import com.prilania.vtbbookkeeping.ui.adapter.MainAdapter;
import com.prilania.vtbbookkeeping.ui.mime.main.fra.MineMainFragment;
import com.prilania.vtbbookkeeping.ui.mime.main.fra.OneMainFragment;
import com.prilania.vtbbookkeeping.ui.mime.main.fra.TwoMainFragment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity{

    @BindView(R.id.rb_one)
    RadioButton rb_one;
    @BindView(R.id.rb_two)
    RadioButton rb_two;
    @BindView(R.id.rb_mine)
    RadioButton rb_mine;

    @BindView(R.id.main_page)
    ViewPager pageView;

    private OneMainFragment oneFra;
    private TwoMainFragment twoFra;
    private MineMainFragment mineFra;

    /**
     * Index order here must match mFragmentList, because onPageSelected picks a button by page
     * position.
     */
    List<RadioButton> radiobuttons = new ArrayList<>();
    List<Fragment> mFragmentList = new ArrayList<>();

    /**
     * One listener is shared by all three buttons, and the id of the button that fired picks the
     * page index.
     */
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener =
            new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Uncheck events are ignored, so each switch moves the pager and reloads a
                    // page once, not twice.
                    if (isChecked) {
                        // The page fields are refreshed before show() is called on them.
                        takeShownPages();
                        switch (buttonView.getId()) {
                            case R.id.rb_one:
                                // The first page has no reload call here.
                                pageView.setCurrentItem(0);
                                break;
                            case R.id.rb_two:
                                pageView.setCurrentItem(1);
                                twoFra.show();
                                break;
                            case R.id.rb_mine:
                                pageView.setCurrentItem(2);
                                mineFra.show();
                                break;
                        }
                    }
                }
            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


    }

    @Override
    public void initView() {
        oneFra = OneMainFragment.newInstance();

        twoFra = TwoMainFragment.newInstance();

        mineFra = MineMainFragment.newInstance();

        // Positions 0, 1 and 2 are fixed by this order, and the casts in takeShownPages rely on
        // it.
        mFragmentList.add(oneFra);
        mFragmentList.add(twoFra);
        mFragmentList.add(mineFra);

        radiobuttons.add(rb_one);
        radiobuttons.add(rb_two);
        radiobuttons.add(rb_mine);

        MainAdapter adapter = new MainAdapter(getSupportFragmentManager(), mFragmentList);
        // A limit of 3 with three pages keeps every fragment alive, so none of them is destroyed
        // and rebuilt during a swipe.
        pageView.setOffscreenPageLimit(3);
        pageView.setAdapter(adapter);

        pageView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                RadioButton child = radiobuttons.get(position);
                // Without detaching the listener, setChecked would run onCheckedChangeListener,
                // which would set the same page again and call show() a second time.
                child.setOnCheckedChangeListener(null);
                child.setChecked(true);
                child.setOnCheckedChangeListener(onCheckedChangeListener);
                takeShownPages();

                if (position == 1){
                    twoFra.show();
                } else if (position == 2){
                    mineFra.show();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The button listeners are attached last, after the pager and its adapter exist, so an
        // early check event always has a page to move to.
        rb_one.setOnCheckedChangeListener(onCheckedChangeListener);
        rb_two.setOnCheckedChangeListener(onCheckedChangeListener);
        rb_mine.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    /**
     * The pages shown may be ones the system rebuilt after a rotation, so they are read from the
     * pager's list.
     */
    private void takeShownPages() {
        // If the list order changes, these casts throw ClassCastException.
        twoFra = (TwoMainFragment) mFragmentList.get(1);
        mineFra = (MineMainFragment) mFragmentList.get(2);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClick(View v) {

    }
}
