/*
 * Shows one month of records, chosen by the "yearStr" and "month" intent extras, as a list of days
 * and a ranking of expense categories. initView reads the extras, sets up both lists and calls
 * show. show loads the month on an io thread, groups the records per day and per category, and on
 * the main thread replaces both lists and ranks the categories. The two radio buttons re-sort the
 * ranking in place by amount or by count, and tapping a day opens MonthDetailsDayActivity for that
 * day.
 */
package com.prilania.vtbbookkeeping.ui.mime.details;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.prilania.commonlibrary.base.BaseActivity;
import com.prilania.vtbbookkeeping.R;
import com.prilania.vtbbookkeeping.common.DataProvider;
import com.prilania.vtbbookkeeping.entitys.FlowingWaterDetailsEntity;
import com.prilania.vtbbookkeeping.entitys.FlowingWaterEntity;
import com.prilania.vtbbookkeeping.entitys.PieChartEntity;
import com.prilania.vtbbookkeeping.greendao.daoUtils.FlowingWaterDaoUtils;
import com.prilania.vtbbookkeeping.ui.adapter.FlowingWaterDetailsAdapter;
import com.prilania.vtbbookkeeping.ui.adapter.FlowingWaterRankingAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One month: its days that have records, each with expense, income and balance, and its expense
 * categories ranked by amount or by count.
 */
public class MonthDetailsActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.recycler)
    RecyclerView rv;
    @BindView(R.id.rb_one)
    RadioButton rbOne;
    @BindView(R.id.rb_two)
    RadioButton rbTwo;
    @BindView(R.id.recycler_ranking)
    RecyclerView rvRanking;

    /**
     * Year and month arrive as strings and are reused unchanged in the query and in the extras
     * passed to the day page.
     */
    private String yearStr;
    private String month;
    private FlowingWaterDaoUtils dao;
    /**
     * Both lists are shared with their adapters; they are cleared and refilled, never replaced, so
     * each adapter keeps seeing the same list object.
     */
    private final List<FlowingWaterDetailsEntity> dayList = new ArrayList<>();
    private final List<PieChartEntity> rankingList = new ArrayList<>();
    private FlowingWaterDetailsAdapter dayAdapter;
    private FlowingWaterRankingAdapter rankingAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_month_details);
    }

    @Override
    public void initView() {
        yearStr = getIntent().getStringExtra("yearStr");
        month = getIntent().getStringExtra("month");
        tvYear.setText(yearStr + "年" + month + "月");
        dao = new FlowingWaterDaoUtils(mContext);

        rv.setLayoutManager(new LinearLayoutManager(mContext));
        dayAdapter = new FlowingWaterDetailsAdapter(mContext, dayList, R.layout.item_main_flowingwater_details);
        rv.setAdapter(dayAdapter);
        rvRanking.setLayoutManager(new LinearLayoutManager(mContext));
        rankingAdapter = new FlowingWaterRankingAdapter(mContext, rankingList, R.layout.item_ranking);
        rvRanking.setAdapter(rankingAdapter);
        // show is called only after both adapters exist, because its result callback updates them.
        show();
    }

    @Override
    public void bindEvent() {
        ivBack.setOnClickListener(this);
        rbOne.setOnCheckedChangeListener(this);
        rbTwo.setOnCheckedChangeListener(this);
        dayAdapter.setOnItemClickLitener((view, position) -> {
            Intent intent = new Intent(mContext, MonthDetailsDayActivity.class);
            intent.putExtra("yearStr", yearStr);
            intent.putExtra("month", month);
            // getDate holds only the day part taken from the record's date, not a full date.
            intent.putExtra("day", dayList.get(position).getDate());
            startActivity(intent);
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking one radio button unchecks the other, and both changes arrive here; reacting
        // only to the checked one avoids sorting twice.
        if (isChecked) {
            // rb_two ranks by count and rb_one ranks by amount.
            rank(buttonView.getId() == R.id.rb_two);
        }
    }

    /** Sums the month per day and per expense category on an io thread, then fills both lists. */
    private void show() {
        Observable.create(new ObservableOnSubscribe<Map<String, Object>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, Object>> emitter) throws Exception {
                Map<String, FlowingWaterDetailsEntity> days = new LinkedHashMap<>();
                Map<String, PieChartEntity> categories = new HashMap<>();
                // The month filter is yearStr + "-" + month, compared for equality with the stored
                // BELONGING_MONTH, so the month extra must be written as in the stored value, for
                // example with the same zero padding, or nothing matches.
                for (FlowingWaterEntity water : dao.getAllFlowingWaterOnMonth(yearStr, yearStr + "-" + month)) {
                    // amount must be a decimal string; a null or non-numeric amount throws here.
                    BigDecimal amount = new BigDecimal(water.getAmount());
                    // From index 8, a yyyy-MM-dd date gives the two-digit day, which keys the
                    // per-day map.
                    String day = water.getBelongingDate().substring(8);
                    FlowingWaterDetailsEntity entity = days.get(day);
                    // The first record of a day creates its entry with expense and income set to
                    // "0", so the sums below always have a number to add to.
                    if (entity == null) {
                        entity = new FlowingWaterDetailsEntity();
                        entity.setDate(day);
                        entity.setExpenditure("0");
                        entity.setIncome("0");
                        days.put(day, entity);
                    }
                    // As in the year page, the sign decides: negative is expense.
                    if (amount.signum() < 0) {
                        // Negative amounts are added as they are, so expenditure stays zero or
                        // negative; a zero amount counts as income.
                        entity.setExpenditure(new BigDecimal(entity.getExpenditure()).add(amount).toString());
                    } else {
                        entity.setIncome(new BigDecimal(entity.getIncome()).add(amount).toString());
                    }
                    // Balance is recomputed after each record as expenditure plus income. Records
                    // of -30, +50 and -20 on one day give expenditure -50, income 50 and balance
                    // 0.
                    entity.setBalance(new BigDecimal(entity.getExpenditure()).add(new BigDecimal(entity.getIncome())).toString());

                    // Only keys that DataProvider.isEx accepts enter the ranking; records with
                    // other keys affect only the day totals.
                    if (DataProvider.isEx(water.getKey())) {
                        PieChartEntity pie = categories.get(water.getKey());
                        if (pie == null) {
                            // A category takes the name of its first record and starts with amount
                            // "0" and count 0.
                            pie = new PieChartEntity(water.getName(), water.getKey(), "0", 0);
                            categories.put(water.getKey(), pie);
                        }
                        // Amounts are summed as absolute values, so the ranking compares positive
                        // totals: records of -30 and -20 give 50 with a count of 2.
                        pie.setAmount(new BigDecimal(pie.getAmount()).add(amount.abs()).toString());
                        pie.setCount(pie.getCount() + 1);
                    }
                }
                Map<String, Object> map = new HashMap<>();
                // The LinkedHashMap keeps the days in the query's ascending date order; the
                // categories come out of a HashMap in no set order until rank sorts them.
                map.put("days", new ArrayList<>(days.values()));
                map.put("categories", new ArrayList<>(categories.values()));
                // One emission carries both lists, under "days" and "categories", so the main
                // thread replaces them together.
                emitter.onNext(map);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map<String, Object>>() {
                    @Override
                    public void accept(Map<String, Object> map) throws Exception {
                        dayList.clear();
                        // clear followed by addAll keeps the list instance that the adapter holds.
                        dayList.addAll((List<FlowingWaterDetailsEntity>) map.get("days"));
                        dayAdapter.notifyDataSetChanged();
                        rankingList.clear();
                        rankingList.addAll((List<PieChartEntity>) map.get("categories"));
                        // Ranks the new categories by whichever radio button is checked, and rank
                        // also refreshes the ranking adapter.
                        rank(rbTwo.isChecked());
                    }
                });
    }

    /** Orders the categories by count or else by amount, largest first. */
    private void rank(boolean byCount) {
        if (byCount) {
            // Sorts by count, largest first; Integer.compare gives the order without subtracting
            // the counts.
            Collections.sort(rankingList, (a, b) -> Integer.compare(b.getCount(), a.getCount()));
            if (!rankingList.isEmpty()) {
                // After the sort, the first entry has the largest count, which the adapter
                // receives as its maximum.
                rankingAdapter.setMaxCount(rankingList.get(0).getCount());
            }
        } else {
            // Parses both amounts and compares b to a, which puts the largest first; equal totals
            // keep their order because Collections.sort is stable.
            Collections.sort(rankingList, (a, b) -> new BigDecimal(b.getAmount()).compareTo(new BigDecimal(a.getAmount())));
            if (!rankingList.isEmpty()) {
                // The first amount string, the largest after the sort, goes to setMinAmout.
                rankingAdapter.setMinAmout(rankingList.get(0).getAmount());
            }
        }
        // Both branches reach this line, so the ranking redraws even when the list is empty.
        rankingAdapter.notifyDataSetChanged();
    }
}
