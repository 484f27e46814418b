/*
 * Shows the current month's spending against a monthly total budget, and opens feedback, about,
 * privacy, agreement and budget-list screens. show() sums the month's expense amounts on an IO
 * thread. Then, on the main thread, it loads the month's budget record, or creates one, and sets
 * the ring progress, remaining amount and links. initView must run before show(), because it
 * creates both DAOs and the month and year strings that show() reads. show() is called from
 * onResume, after the budget dialog is submitted, and by the hosting activity when this page is
 * selected.
 */
package com.prilania.vtbbookkeeping.ui.mime.main.fra;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvovio.basecore.ad.AdShowUtils;
import com.prilania.commonlibrary.base.BaseFragment;
import com.prilania.commonlibrary.baseUi.AboutActivity;
import com.prilania.commonlibrary.baseUi.FeedbackActivity;
import com.prilania.commonlibrary.baseUi.UserPrivacyOrAgreementActivity;
import com.prilania.vtbbookkeeping.R;
import com.prilania.vtbbookkeeping.common.DataProvider;
import com.prilania.vtbbookkeeping.entitys.BudgetEntity;
import com.prilania.vtbbookkeeping.entitys.FlowingWaterEntity;
import com.prilania.vtbbookkeeping.greendao.daoUtils.BudgetDaoUtils;
import com.prilania.vtbbookkeeping.greendao.daoUtils.FlowingWaterDaoUtils;
import com.prilania.vtbbookkeeping.ui.adapter.BaseAdapterOnClick;
import com.prilania.vtbbookkeeping.ui.mime.budget.BudgetAllActivity;
import com.prilania.vtbbookkeeping.utils.VTBTimeUtils;
import com.prilania.vtbbookkeeping.widget.dialog.GeneralBudgetInputDialog;
import com.prilania.vtbbookkeeping.widget.view.CustomCircleProgressBar;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.List;

public class MineMainFragment extends BaseFragment {

    @BindView(R.id.ll_mine_message)
    LinearLayout llMessage;
    @BindView(R.id.ll_mine_about_us)
    LinearLayout llAboutUs;
    @BindView(R.id.ll_mine_yinsi)
    LinearLayout llYinsi;
    @BindView(R.id.ll_mine_tiaokuan)
    LinearLayout llTiaokuan;
    @BindView(R.id.progress)
    CustomCircleProgressBar progressBar;
    @BindView(R.id.tv_general_budget)
    TextView tvGeneralBudget;
    @BindView(R.id.tv_set)
    TextView tvSet;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_surplus)
    TextView tvSurplus;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_expenditure)
    TextView tvEx;
    @BindView(R.id.container)
    FrameLayout container;

    private GeneralBudgetInputDialog inputDialog;
    private BudgetDaoUtils dao;
    /**
     * mothStr is the key for the budget record and, with yearStr, for the month's records; both
     * are set once in initView and are not updated later.
     */
    private String mothStr;
    private String yearStr;
    private FlowingWaterDaoUtils waterDao;

    public static MineMainFragment newInstance() {
        MineMainFragment fragment = new MineMainFragment();

        return fragment;
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_mine;
    }

    @Override
    public void initView() {
        mothStr = VTBTimeUtils.getCurrentDateOnMM();
        yearStr = VTBTimeUtils.getCurrentDateOnPattern("yyyy");
        dao = new BudgetDaoUtils(mContext);
        waterDao = new FlowingWaterDaoUtils(mContext);
        // The heading uses the "MM" pattern, while the data key comes from getCurrentDateOnMM, so
        // the two values come from separate calls.
        tvGeneralBudget.setText(VTBTimeUtils
                .getCurrentDateOnPattern("MM")
                + "月总预算");

        // The dialog passes the entered total as data; it is stored as a string on this month's
        // record, and show() then redraws from the database.
        inputDialog = new GeneralBudgetInputDialog(mContext, new BaseAdapterOnClick() {
            @Override
            public void baseOnClick(View view, int pos, Object data) {
                String input = data.toString();
                BudgetEntity entity = dao.getBudget(mothStr);
                entity.setGeneralBudget(input);
                dao.upBudget(entity);
                show();
            }
        });

        // The banner is registered under this string key, and onDestroy releases it with the same
        // key, so both strings must match.
        AdShowUtils.getInstance().loadBannerAd(getActivity(),"MineMainFragment",container);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        AdShowUtils.getInstance().destroyBanner("MineMainFragment");
    }
    public void show() {
        Observable.create(new ObservableOnSubscribe<BigDecimal>() {
            @Override
            public void subscribe(ObservableEmitter<BigDecimal> emitter) throws Exception {
                // Starts at zero, so a month with no records or a null list emits 0.
                BigDecimal ex = new BigDecimal(0);
                List<FlowingWaterEntity> benefitMonthList = waterDao.getAllFlowingWaterOnMonth(yearStr,mothStr);
                if (benefitMonthList != null
                        && benefitMonthList.size() > 0){
                    for (int i = 0; i < benefitMonthList.size(); i++) {
                        // Only records whose key DataProvider.isEx accepts count toward spending.
                        if (DataProvider.isEx(benefitMonthList.get(i).getKey())){
                            // A leading minus is dropped so every expense adds as a positive
                            // amount; for example, "-12.50" and "12.50" each add 12.50. Each
                            // amount must parse as a decimal.
                            ex = ex.add(new BigDecimal(benefitMonthList.get(i).getAmount().startsWith("-") ? benefitMonthList.get(i).getAmount().substring(1) : benefitMonthList.get(i).getAmount()));
                        }
                    }
                }
                emitter.onNext(ex);
            }
        }).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BigDecimal>() {
            @Override
            public void accept(BigDecimal bd) throws Exception {
                // The budget is read here on the main thread, after the sum arrives, so a total
                // saved from the dialog is picked up on this pass.
                BudgetEntity entity = dao.getBudget(mothStr);
                tvEx.setText("¥" + bd.toString());

                progressBar.setShowSurplus(true);
                progressBar.setProgressWarnText("剩余");
                // The first view of a month stores a record with total "0", so later reads find
                // it; this pass then takes the zero-budget branch below.
                if (entity == null) {
                    entity = new BudgetEntity();
                    entity.setCreatTime(VTBTimeUtils.currentDateParserLong());
                    entity.setGeneralBudget("0");
                    entity.setMonth(VTBTimeUtils.getCurrentDateOnPattern("MM"));
                    entity.setYear(yearStr);
                    entity.setDate(mothStr);
                    dao.insertOrReplaceBudget(entity);
                }
                // An empty or non-positive total shows ¥0 for budget and remaining, a full ring,
                // and the set link instead of the view-all link.
                if (TextUtils.isEmpty(entity.getGeneralBudget())
                        || Double.valueOf(entity.getGeneralBudget()) <= 0) {
                    tvMonth.setText("¥0");
                    tvSurplus.setText("¥0");
                    progressBar.setShowNumber(true);
                    progressBar.setProgress(100);

                    tvSet.setVisibility(View.VISIBLE);
                    tvAll.setVisibility(View.GONE);
                }else{
                    tvSet.setVisibility(View.GONE);
                    tvAll.setVisibility(View.VISIBLE);
                    tvMonth.setText("¥"+entity.getGeneralBudget());

                    BigDecimal bdTotal = new BigDecimal(entity.getGeneralBudget());

                    // When spending is at or above the total, the ring is full and the remaining
                    // amount shows ¥0. The overspent text and the hidden number apply only when
                    // spending is strictly greater; for example, 500 against 500 keeps the "剩余"
                    // text.
                    if (bd.compareTo(bdTotal) >= 0){
                        if (bd.compareTo(bdTotal) > 0){
                            progressBar.setProgressWarnText("已超支");
                            progressBar.setShowNumber(false);
                        }
                        progressBar.setProgress(100);
                        tvSurplus.setText("¥0");
                    }else if (bd.compareTo(bdTotal) < 0){
                        progressBar.setShowNumber(true);

                        // The ratio is rounded half-up to two places and then scaled to an int
                        // percent; for example, 123 against 500 gives 0.246, then 0.25, so
                        // progress is 25 and the remaining amount is ¥377.
                        BigDecimal valueSub = bd.divide(bdTotal, 2,BigDecimal.ROUND_HALF_UP);
                        progressBar.setProgress(valueSub.multiply(new BigDecimal(100)).intValue());
                        tvSurplus.setText("¥"+bdTotal.subtract(bd).toString());
                    }
                }
            }
        });
    }

    @Override
    public void bindEvent() {
        // This fragment is the click handler for all six views, and onClick tells them apart by
        // id.
        llMessage.setOnClickListener(this);
        llAboutUs.setOnClickListener(this);
        llYinsi.setOnClickListener(this);
        llTiaokuan.setOnClickListener(this);
        tvAll.setOnClickListener(this);
        tvSet.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_mine_message:
                skipAct(FeedbackActivity.class);
                break;
            case R.id.ll_mine_tiaokuan:
                // The agreement and privacy entries open the same screen with the same extras;
                // only the "type" value, an enum name, differs.
                Intent intent2 = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent2.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                intent2.putExtra("replayCompanyName", "示例软件工作室");
                intent2.putExtra("replayAppName", "人情天空");
                startActivity(intent2);
                break;
            case R.id.ll_mine_yinsi:
                Intent intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                intent.putExtra("replayCompanyName", "示例软件工作室");
                intent.putExtra("replayAppName", "人情天空");
                startActivity(intent);
                break;
            case R.id.ll_mine_about_us:
                skipAct(AboutActivity.class);
                break;
            case R.id.tv_all:
                skipAct(BudgetAllActivity.class);
                break;
            case R.id.tv_set:
            {
                // The input dialog opens whether the reward ad closes or fails to load, so a user
                // can set the budget in both cases; the other callbacks do nothing.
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
                        inputDialog.show();
                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }

                    @Override
                    public void onAdLoadError() {
                        inputDialog.show();
                    }
                });
            }
            break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on resume picks up changes made on the screens opened from here, such as the
        // budget list.
        show();
    }

}
