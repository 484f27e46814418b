/*
 * Shows the day-by-day ledger screen, where one chosen date drives everything. setTime stores that
 * date in seTime and in the header labels. showList loads that day's records into the shared list
 * and adapter. It then works out income, spending and the month's remaining budget on an io thread
 * and writes them back on the main thread. The date picker, onResume and deletion all end in
 * showList, so the list and totals follow the database. Adding or editing opens NewContentActivity
 * with a record; a new record is preset to the chosen date once a rewarded ad closes or fails to
 * load.
 */
package com.prilania.vtbbookkeeping.ui.mime.main.fra;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lorvovio.basecore.ad.AdShowUtils;
import com.prilania.commonlibrary.base.BaseFragment;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.widget.dialog.DialogUtil;
import com.prilania.commonlibrary.widget.dialog.PhotoDialog;
import com.prilania.vtbbookkeeping.R;
import com.prilania.vtbbookkeeping.common.DataProvider;
import com.prilania.vtbbookkeeping.entitys.BudgetEntity;
import com.prilania.vtbbookkeeping.entitys.FlowingWaterEntity;
import com.prilania.vtbbookkeeping.greendao.daoUtils.BudgetDaoUtils;
import com.prilania.vtbbookkeeping.greendao.daoUtils.FlowingWaterDaoUtils;
import com.prilania.vtbbookkeeping.ui.adapter.BaseAdapterOnClick;
import com.prilania.vtbbookkeeping.ui.adapter.FlowingWaterAdapter;
import com.prilania.vtbbookkeeping.ui.mime.add.NewContentActivity;
import com.prilania.vtbbookkeeping.utils.VTBTimeUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页- 明细  流水
 */
public class OneMainFragment extends BaseFragment implements BaseAdapterOnClick {
    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }
    @BindView(R.id.recycler)
    RecyclerView rv;
    @BindView(R.id.iv_main_add)
    ImageView ivAdd;
    @BindView(R.id.iv_main_more)
    ImageView ivMore;
    @BindView(R.id.tv_main_day)
    TextView tvDay;
    @BindView(R.id.tv_main_year)
    TextView tvYear;
    @BindView(R.id.tv_main_income)//收入
        TextView tvIncome;
    @BindView(R.id.tv_main_expenditure)//支出
        TextView tvExpenditure;
    @BindView(R.id.tv_main_balance)//剩余
        TextView tvBalance;
    @BindView(R.id.container)
    FrameLayout container;

    /**
     * Built once in initView; apart from initView, its callback is the only place that changes
     * seTime.
     */
    private TimePickerView pvTime;//时间选择器
    /**
     * Chosen date as a 10-character yyyy-MM-dd string; addOneRecord and showList cut it at fixed
     * positions, so it must keep that layout.
     */
    private String seTime;//选择的时间
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place rather than
     * replaced, because the adapter was given this instance.
     */
    private List<FlowingWaterEntity> list;
    private FlowingWaterAdapter adapter;
    private FlowingWaterDaoUtils dao;

    /**
     * Reads the monthly budget used for the remaining-balance figure.
     */
    private BudgetDaoUtils buDao;


    @Override
    public void initView() {
        // Sets the date before showList runs at the end of this method, since showList does
        // nothing while seTime is empty.
        setTime(VTBTimeUtils.getCurrentTime());
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 1 here is February; the picker's range ends at
        // the current time.
        startDate.set(2020, 1, 1);
        Calendar endDate = Calendar.getInstance();
        pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The picker hides hours, minutes and seconds, so only the date part is kept, and
                // then the list is reloaded for it.
                String s = VTBTimeUtils.dateToStrOnPattern(date, "yyyy-MM-dd");
                setTime(s);
                showList();
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel("", "", "", "时", "分", "秒")
                .isCenterLabel(true)
                .setDividerColor(Color.DKGRAY)
                .setSubmitColor(mContext.getResources().getColor(R.color.colorBlack333))//确定按钮文字颜色
                .setCancelColor(mContext.getResources().getColor(R.color.colorGrey999))//取消按钮文字颜色
                .setTitleText("选择时间")
                .setContentTextSize(20)//滚轮文字大小
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDecorView(null)
                .build();


        // The daos and the adapter must exist before showList runs below and before bindEvent
        // attaches its listeners.
        dao = new FlowingWaterDaoUtils(mContext);
        buDao = new BudgetDaoUtils(mContext);
        list = new ArrayList<>();
        LinearLayoutManager limanager = new LinearLayoutManager(mContext);
        limanager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(limanager);
        adapter = new FlowingWaterAdapter(mContext, list, R.layout.item_main_flowingwater, this);
        rv.setAdapter(adapter);
        showList();
        //注册广告横幅
        AdShowUtils.getInstance().loadBannerAd(getActivity(), "OneMainFragment", container);
        //注册插屏
        AdShowUtils.getInstance().loadInterstitialAD(getActivity(), AdShowUtils.getInstance().getInterstitialAdKey("OneMainFragment"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //销毁横幅
        AdShowUtils.getInstance().destroyBanner("OneMainFragment");
        //销毁插屏
        AdShowUtils.getInstance().destoryInterstitalAd("OneMainFragment");
    }

    private void setTime(String time) {
        // A string that is not exactly 10 characters is ignored, which leaves the previous date
        // and labels; for a yyyy-MM-dd input the year label becomes MM/yyyy and the day label
        // becomes dd.
        if (time.length() == 10) {
            tvYear.setText(time.substring(5, 7) + "/" + time.substring(0, 4));
            tvDay.setText(time.substring(8));
            seTime = time;
        }
    }

    @Override
    public void bindEvent() {
        ivAdd.setOnClickListener(this);
        ivMore.setOnClickListener(this);
        // Tapping a row opens the editor with that row's stored record, looked up in list at the
        // moment of the tap.
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // 跳转去修改
                startNew(list.get(position));
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The new-record editor opens only after the rewarded video closes or fails to load;
            // the other callbacks do nothing.
            case R.id.iv_main_add:
                //插入激励视频广告
                AdShowUtils.getInstance().loadRewardVideoAd(getActivity(), new AdShowUtils.RewardAdInteractionListener() {
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

                    }

                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                        addOneRecord();
                    }

                    @Override
                    public void onAdLoadError() {
                        addOneRecord();
                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
                break;
            case R.id.iv_main_more:
                // Opens the date picker; choosing a date reloads the list through the picker's
                // callback.
                if (pvTime != null)
                    pvTime.show(ivAdd);
                break;
        }
    }

    /**
     * Prefills a blank record with the chosen date: year yyyy, month yyyy-MM and the full date,
     * each cut from seTime by position, so seTime must already be set.
     */
    private void addOneRecord() {
        FlowingWaterEntity en = new FlowingWaterEntity();
        String y = seTime.substring(0, 4);
        en.setBelongingYear(y);
        String m = y + "-" + seTime.substring(5, 7);
        en.setBelongingMonth(m);
        en.setBelongingDate(seTime);
        startNew(en);
    }

    /**
     * Passes the record, new or existing, under the key flowingWater; putSerializable needs
     * FlowingWaterEntity to stay Serializable.
     */
    private void startNew(FlowingWaterEntity flowingWater) {
        Bundle bl = new Bundle();
        bl.putSerializable("flowingWater", flowingWater);
        skipAct(NewContentActivity.class, bl);
    }

    private void showList() {
        if (TextUtils.isEmpty(seTime)) {
            return;
        }
        // Refills the shared list in place and redraws it before the totals are worked out.
        list.clear();
        list.addAll(dao.getAllFlowingWater(seTime));
        adapter.notifyDataSetChanged();
        // The io thread sums its own copy, since a later showList may refill the list meanwhile.
        final List<FlowingWaterEntity> list = new ArrayList<>(this.list);
        Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {
                Map<String, String> map = new HashMap<>();
                //计算收入、支出
                if (list.size() > 0) {
                    // DataProvider.isEx decides each record's side by its key, not by its sign.
                    // Expenses are summed as magnitudes by dropping a leading minus, and incomes
                    // are added as stored. For example, -12.50 as an expense and 30 as an income
                    // give ex 12.50 and in 30.
                    BigDecimal ex = new BigDecimal(0);
                    BigDecimal in = new BigDecimal(0);
                    for (int i = 0; i < list.size(); i++) {
                        if (DataProvider.isEx(list.get(i).getKey())) {//处理支出
                            ex = ex.add(new BigDecimal(list.get(i).getAmount().startsWith("-") ? list.get(i).getAmount().substring(1) : list.get(i).getAmount()));
                        } else {//处理收入
                            in = in.add(new BigDecimal(list.get(i).getAmount()));
                        }
                    }
                    map.put("tvIncome", in.toString());
                    map.put("tvExpenditure", ex.toString());
                } else {
                    // With no records on the chosen day, both totals show 0.
                    map.put("tvIncome", "0");
                    map.put("tvExpenditure", "0");
                }
                //计算剩余额
                BudgetEntity entity = buDao.getBudget(seTime.substring(0, 7));
                // The budget is looked up by the yyyy-MM prefix of the chosen date; if there is no
                // budget, or it is not above zero, the balance shows 0.
                if (entity != null && Double.valueOf(entity.getGeneralBudget()) > 0) {
                    //获取这个月所有的流水账
                    List<FlowingWaterEntity> temp = dao.getAllFlowingWaterOnMonth(entity.getYear(), entity.getDate());
                    if (temp == null || temp.size() <= 0) {
                        map.put("tvBalance", entity.getGeneralBudget());
                    } else {
                        BigDecimal bdS = new BigDecimal(0);
                        for (int j = 0; j < temp.size(); j++) {//只计算支出
                            if (DataProvider.isEx(temp.get(j).getKey())) {
                                bdS = bdS.add(new BigDecimal(temp.get(j).getAmount().startsWith("-") ? temp.get(j).getAmount().substring(1) : temp.get(j).getAmount()));
                            }
                        }
                        BigDecimal bdB = new BigDecimal(entity.getGeneralBudget());
                        // Spending at or above the budget clamps the balance to 0; a budget of 500
                        // with month spending of 120.5 gives 379.5.
                        if (bdS.compareTo(bdB) >= 0) {
                            map.put("tvBalance", "0");
                        } else if (bdS.compareTo(bdB) < 0) {
                            map.put("tvBalance", bdB.subtract(bdS).toString());
                        }
                    }
                } else {
                    map.put("tvBalance", "0");
                }
                // Emits one map and never completes; the main-thread consumer adds the ¥ sign in
                // front of each value.
                emitter.onNext(map);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Map<String, String>>() {
            @Override
            public void accept(Map<String, String> map) throws Exception {
                if (map != null) {
                    if (map.get("tvIncome") != null)
                        tvIncome.setText("¥" + map.get("tvIncome"));
                    if (map.get("tvExpenditure") != null)
                        tvExpenditure.setText("¥" + map.get("tvExpenditure"));
                    if (map.get("tvBalance") != null)
                        tvBalance.setText("¥" + map.get("tvBalance"));
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment resumes, so records saved or changed in the editor show
        // up on return.
        showList();
    }

    @Override
    public void baseOnClick(View view, int position, Object mode) {
        switch (view.getId()) {
            case R.id.tv_delete:
                DialogUtil.showConfirmRreceiptDialog(mContext, "是否确定删除？", new PhotoDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        dao.deleteFlowingWater(list.get(position));
                        showList();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_one;
    }
}
