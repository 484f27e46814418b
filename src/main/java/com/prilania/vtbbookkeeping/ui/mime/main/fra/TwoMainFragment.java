/*
 * Shows a yearly summary of income, spending and balance, by month and for the whole year, for
 * yearStr, which initView sets to the current year. show queries each month on an io thread and
 * sums amounts by their sign. It then posts one map back to the main thread, where the labels, the
 * month list and two progress bars are updated. Tapping a month opens MonthDetailsActivity for
 * that year and month. The figures are filled only when show() runs; initView only prepares an
 * empty list.
 */
package com.prilania.vtbbookkeeping.ui.mime.main.fra;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorvovio.basecore.ad.AdShowUtils;
import com.prilania.commonlibrary.base.BaseFragment;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.vtbbookkeeping.R;
import com.prilania.vtbbookkeeping.entitys.FlowingWaterDetailsEntity;
import com.prilania.vtbbookkeeping.entitys.FlowingWaterEntity;
import com.prilania.vtbbookkeeping.greendao.daoUtils.FlowingWaterDaoUtils;
import com.prilania.vtbbookkeeping.ui.adapter.FlowingWaterDetailsAdapter;
import com.prilania.vtbbookkeeping.ui.mime.details.MonthDetailsActivity;
import com.prilania.vtbbookkeeping.utils.VTBTimeUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页 - 年度
 */
public class TwoMainFragment extends BaseFragment {
    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }
    @BindView(R.id.tv_year_title)
    TextView tvTitle;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_expenditure)
    TextView tvExpenditure;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.recycler)
    RecyclerView rv;
    @BindView(R.id.container)
    FrameLayout container;
    /**
     * Expense bar; together with pbTwo it shows the smaller of the two yearly totals as a
     * percentage of the larger.
     */
    @BindView(R.id.pb_one)
    ProgressBar pbOne;//支出
    @BindView(R.id.pb_two)
    ProgressBar pbTwo;//收入
    /**
     * 声明需要的参数
     */
    private FlowingWaterDaoUtils dao;
    private FlowingWaterDetailsAdapter adapter;
    /**
     * Month rows shared with the adapter, refilled in place on each show.
     */
    private List<FlowingWaterDetailsEntity> list;
    /**
     * Four-digit year string passed to show() and to the month details screen.
     */
    private String yearStr;//年

    @Override
    public void initView() {
        dao = new FlowingWaterDaoUtils(mContext);
        list = new ArrayList<>();
        LinearLayoutManager llay = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() { //将recyclerview中的方向设为不可滚动状态
                return false;
            }
        };
        llay.setOrientation(LinearLayoutManager.VERTICAL);//设置recyclerview中的方向
        rv.setLayoutManager(llay);
        adapter = new FlowingWaterDetailsAdapter(mContext, list, R.layout.item_main_flowingwater_details);
        rv.setAdapter(adapter);
        // The year comes from the current time formatted as yyyy and is not changed anywhere else
        // in this class.
        yearStr = VTBTimeUtils.formatDateTime(VTBTimeUtils.currentDateParserLong(), "yyyy");
        //注册广告横幅
        AdShowUtils.getInstance().loadBannerAd(getActivity(), "TwoMainFragment", container);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //销毁横幅广告
        AdShowUtils.getInstance().destroyBanner("TwoMainFragment");
    }

    @Override
    public void bindEvent() {
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Passes the year and the row's two-digit month, such as 03, to the details
                // screen.
                Bundle bl = new Bundle();
                bl.putString("yearStr", yearStr);
                bl.putString("month", list.get(position).getDate());
                skipAct(MonthDetailsActivity.class, bl);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    /**
     * Recomputes the summary for yearStr; initView must have run first so that dao, list and
     * adapter exist.
     */
    public void show() {
        show(yearStr);
    }

    private void show(String year) {
        Observable.create(new ObservableOnSubscribe<Map<String, Object>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, Object>> emitter) throws Exception {
                Map<String, Object> map = new HashMap<>();
                BigDecimal bdExpenditure = new BigDecimal(0);//支出
                BigDecimal bdIncome = new BigDecimal(0);//收入
                List<FlowingWaterDetailsEntity> monthList = new ArrayList<>();
                //查询1-12月所有的流水账,求和,分别显示  时间格式要转成  yyyy-MM 这种格式
                DecimalFormat df = new DecimalFormat("00");
                // DecimalFormat 00 pads months to two digits, so the queries ask for yyyy-01
                // through yyyy-12.
                for (int i = 1; i <= 12; i++) {
                    String month = df.format(i);
                    List<FlowingWaterEntity> dateTemp = dao.getAllFlowingWaterOnMonth(year, year + "-" + month);
                    // Months with no records get no row, so the list can hold fewer than 12
                    // entries.
                    if (dateTemp != null && dateTemp.size() > 0) {
                        BigDecimal mEx = new BigDecimal(0);
                        BigDecimal mIn = new BigDecimal(0);
                        for (int d = 0; d < dateTemp.size(); d++) {
                            BigDecimal bd = new BigDecimal(dateTemp.get(d).getAmount());
                            // The side is chosen by sign here, not by key, so spending totals stay
                            // negative and the balance is a plain sum: amounts -40, -10 and 100
                            // give mEx -50, mIn 100 and a balance of 50.
                            if (bd.signum() < 0) {//正负判断-->负数 ---->支出
                                mEx = mEx.add(bd);
                            } else {//收入
                                mIn = mIn.add(bd);
                            }
                        }
                        FlowingWaterDetailsEntity entity = new FlowingWaterDetailsEntity();
                        entity.setDate(month);
                        entity.setExpenditure(mEx.toString());
                        entity.setIncome(mIn.toString());
                        entity.setBalance(mEx.add(mIn).toString());
                        monthList.add(entity);
                        //一年的支出合计/收入合计
                        bdExpenditure = bdExpenditure.add(mEx);
                        bdIncome = bdIncome.add(mIn);
                    }
                }
                //支出/收入/剩余-->一年的
                map.put("bdExpenditure", bdExpenditure.toString());
                map.put("bdIncome", bdIncome.toString());
                // The year balance follows the same sign rule: income plus the negative spending
                // total.
                map.put("balance", bdExpenditure.add(bdIncome).toString());
                map.put("waterDetails", monthList);
                emitter.onNext(map);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map<String, Object>>() {
                    @Override
                    public void accept(Map<String, Object> map) throws Exception {
                        if (map != null) {
                            // The income and spending labels get the raw totals, with spending
                            // still negative, and only the balance gets the ¥ sign; ex and in stay
                            // 0 if a key is absent.
                            String ex = "0";
                            String in = "0";
                            if (map.get("bdExpenditure") != null) {
                                ex = map.get("bdExpenditure").toString();
                                tvExpenditure.setText(ex);
                            }
                            if (map.get("bdIncome") != null) {
                                in = map.get("bdIncome").toString();
                                tvIncome.setText(in);
                            }
                            if (map.get("balance") != null) {
                                tvBalance.setText("¥" + map.get("balance").toString());
                            }
                            //月列表
                            if (map.get("waterDetails") != null) {
                                // Cleared and refilled in place because the adapter holds this
                                // same list instance.
                                list.clear();
                                list.addAll((List<FlowingWaterDetailsEntity>) map.get("waterDetails"));
                                adapter.notifyDataSetChanged();
                            }

                            //显示进度比
                            BigDecimal bdEx = new BigDecimal(ex.startsWith("-") ? ex.substring(1) : ex);
                            BigDecimal bdIn = new BigDecimal(in);
                            // Spending is compared by magnitude after its minus sign is dropped.
                            // Equal totals, including both zero, fill both bars, which also keeps
                            // the divisions below from dividing by zero.
                            if (bdEx.compareTo(bdIn) == 0) {//相等
                                pbOne.setProgress(100);
                                pbTwo.setProgress(100);
                            } else if (bdEx.compareTo(bdIn) > 0) {//1 大  2小
                                // The larger total fills its own bar, and the smaller is shown as
                                // their ratio, rounded half-up to two places and multiplied by
                                // 100.
                                pbOne.setProgress(100);
                                BigDecimal divide = bdIn.divide(bdEx, 2, BigDecimal.ROUND_HALF_UP);
                                int n = divide.multiply(new BigDecimal(100)).intValue();
                                pbTwo.setProgress(n);
                            } else {//1 小 2 大
                                // Spending 50 against income 200 gives 0.25, so pbOne is set to 25
                                // and pbTwo to 100.
                                pbTwo.setProgress(100);
                                BigDecimal divide = bdEx.divide(bdIn, 2, BigDecimal.ROUND_HALF_UP);
                                int n = divide.multiply(new BigDecimal(100)).intValue();
                                pbOne.setProgress(n);
                            }
                        }
                    }
                });
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_two;
    }
}
