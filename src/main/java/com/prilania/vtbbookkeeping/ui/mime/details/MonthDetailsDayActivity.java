/*
 * Shows one day's bookkeeping entries with totals. initView reads year, month and day from the
 * launching intent, fills the date and title labels, builds a non-scrolling list over a shared
 * entry list, then calls show. show loads the day's records on an IO thread and sums negative
 * amounts as expenditure and the rest as income. It hands the totals and the record list to the
 * main thread as a string-keyed map, where they fill the labels, refresh the list and size two
 * comparison bars.
 */
package com.prilania.vtbbookkeeping.ui.mime.details;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.prilania.commonlibrary.base.BaseActivity;
import com.prilania.vtbbookkeeping.R;
import com.prilania.vtbbookkeeping.entitys.FlowingWaterEntity;
import com.prilania.vtbbookkeeping.greendao.daoUtils.FlowingWaterDaoUtils;
import com.prilania.vtbbookkeeping.ui.adapter.FlowingWaterDayDetailsAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MonthDetailsDayActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_year_title)
    TextView tvTitle;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_average_amount)
    TextView tvAmount;
    @BindView(R.id.tv_expenditure)
    TextView tvExpenditure;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.recycler)
    RecyclerView rv;
    @BindView(R.id.pb_one)
    ProgressBar pbOne;
    @BindView(R.id.pb_two)
    ProgressBar pbTwo;

    private FlowingWaterDayDetailsAdapter adapter;
    /**
     * Backing data for the adapter; the subscriber clears and refills this same instance before
     * notifyDataSetChanged instead of assigning a new list.
     */
    private List<FlowingWaterEntity> list;
    private FlowingWaterDaoUtils dao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_month_details_day);
    }

    @Override
    public void initView() {
        String month = getIntent().getStringExtra("month");
        String year = getIntent().getStringExtra("yearStr");
        String day = getIntent().getStringExtra("day");
        // The label is built from the raw extras, so a missing extra prints as "null".
        tvYear.setText(year + "年" + month + "月" + day + "日");
        tvTitle.setText(year + "年账单");

        dao = new FlowingWaterDaoUtils(mContext);
        list = new ArrayList<>();
        // Vertical scrolling is turned off, so the RecyclerView never scrolls its own items.
        LinearLayoutManager llm = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(llm);
        adapter = new FlowingWaterDayDetailsAdapter(mContext, list, R.layout.item_main_flowingwater_details_day);
        rv.setAdapter(adapter);

        // Runs last because its background query needs dao and its callback needs list and
        // adapter.
        show(year, month, day);
    }

    @Override
    public void bindEvent() {
        ivBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * The map keys written in subscribe are the ones the consumer reads, so renaming a key on one
     * side silently leaves that label unset.
     */
    private void show(String year, String month, String day) {
        Observable.create(new ObservableOnSubscribe<Map<String, Object>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, Object>> emitter) throws Exception {
                Map<String, Object> map = new HashMap<>();
                List<FlowingWaterEntity> waterDetails;
                BigDecimal bdExpenditure = new BigDecimal(0);
                BigDecimal bdIncome = new BigDecimal(0);
                // The key joins the extras with hyphens exactly as given, with no padding or
                // parsing.
                waterDetails = dao.getAllFlowingWater(year + "-" + month + "-" + day);
                // A null or empty result leaves both totals at zero, and the map is still emitted.
                if (waterDetails != null && waterDetails.size() > 0) {
                    BigDecimal expenditure = new BigDecimal(0);
                    BigDecimal income = new BigDecimal(0);
                    for (int i = 0; i < waterDetails.size(); i++) {
                        BigDecimal bdAmount = new BigDecimal(waterDetails.get(i).getAmount());
                        // The sign picks the bucket, and zero counts as income; amounts -30, -20
                        // and 100 give expenditure -50 and income 100.
                        if (bdAmount.signum() < 0) {
                            expenditure = expenditure.add(bdAmount);
                        } else {
                            income = income.add(bdAmount);
                        }
                    }
                    bdExpenditure = bdExpenditure.add(expenditure);
                    bdIncome = bdIncome.add(income);
                }
                map.put("bdExpenditure", bdExpenditure.toString());
                map.put("bdIncome", bdIncome.toString());
                // Balance adds the signed totals, so -50 and 100 give 50.
                map.put("balance", bdExpenditure.add(bdIncome).toString());
                // The list may be null here; the consumer's null check then leaves the shown list
                // as it was.
                map.put("waterDetails", waterDetails);
                emitter.onNext(map);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map<String, Object>>() {
                    @Override
                    public void accept(Map<String, Object> map) throws Exception {
                        if (map != null) {
                            String strExpenditure = "0";
                            String strIncome = "0";
                            // Each label is set only when its key is present, and the "0" defaults
                            // keep the bar arithmetic below valid.
                            if (map.get("bdExpenditure") != null) {
                                strExpenditure = map.get("bdExpenditure").toString();
                                tvExpenditure.setText(strExpenditure);
                            }
                            if (map.get("bdIncome") != null) {
                                strIncome = map.get("bdIncome").toString();
                                tvIncome.setText(strIncome);
                            }
                            if (map.get("balance") != null) {
                                tvBalance.setText("¥" + map.get("balance").toString());
                            }

                            if (map.get("waterDetails") != null) {
                                list.clear();
                                list.addAll((List<FlowingWaterEntity>) map.get("waterDetails"));
                                adapter.notifyDataSetChanged();
                            }

                            // Expenditure is held as a negative number; dropping the leading minus
                            // gives its size, so -50 becomes 50 for comparison with income.
                            BigDecimal expenditure = new BigDecimal(strExpenditure.startsWith("-") ? strExpenditure.substring(1) : strExpenditure);
                            BigDecimal income = new BigDecimal(strIncome);
                            // The larger side fills its bar to 100 and the other shows its ratio
                            // rounded to two decimals, then scaled: 50 against 100 gives pbOne
                            // 0.50 × 100 = 50. An empty day makes both zero, takes the equal
                            // branch, sets both bars to 100 and never divides.
                            if (expenditure.compareTo(income) == 0) {
                                pbOne.setProgress(100);
                                pbTwo.setProgress(100);
                            } else if (expenditure.compareTo(income) > 0) {
                                pbOne.setProgress(100);
                                pbTwo.setProgress(income.divide(expenditure, 2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).intValue());
                            } else {
                                pbTwo.setProgress(100);
                                pbOne.setProgress(expenditure.divide(income, 2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).intValue());
                            }

                            //记录笔数
                            tvCount.setText(list.size() + "笔");
                            //每笔平均支出
                            if (list.size() > 0) {
                                // Divides the expenditure size by the count of all entries, income
                                // included, so 50 over 3 entries gives 16.67; for an empty list
                                // the label is left untouched.
                                tvAmount.setText("¥" + expenditure.divide(new BigDecimal(list.size()), 2, BigDecimal.ROUND_HALF_UP).toString());
                            }
                        }
                    }
                });
    }

}
