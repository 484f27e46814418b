/*
 * Shows every stored budget in a vertical list, each with that month's spending, the budget left
 * and a percent of progress, all worked out from the expense records for the budget's year and
 * month. initView creates the DAO helpers and the list handed to the adapter, then calls show.
 * show loads and computes on an io thread and copies the results into that list on the main
 * thread. Tapping a row's edit control opens a popup whose two actions either set a new total
 * budget or reset it to "0", save it, and call show again. Banner and interstitial ads are loaded
 * at start and destroyed in onDestroy under the same key.
 */
package com.prilania.vtbbookkeeping.ui.mime.budget;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorvovio.basecore.ad.AdShowUtils;
import com.prilania.commonlibrary.base.BaseActivity;
import com.prilania.commonlibrary.utils.ToastUtils;
import com.prilania.commonlibrary.widget.dialog.DialogUtil;
import com.prilania.commonlibrary.widget.dialog.PhotoDialog;
import com.prilania.vtbbookkeeping.R;
import com.prilania.vtbbookkeeping.common.DataProvider;
import com.prilania.vtbbookkeeping.entitys.BudgetEntity;
import com.prilania.vtbbookkeeping.entitys.FlowingWaterEntity;
import com.prilania.vtbbookkeeping.greendao.daoUtils.BudgetDaoUtils;
import com.prilania.vtbbookkeeping.greendao.daoUtils.FlowingWaterDaoUtils;
import com.prilania.vtbbookkeeping.ui.adapter.BaseAdapterOnClick;
import com.prilania.vtbbookkeeping.ui.adapter.BudgetAdapter;
import com.prilania.vtbbookkeeping.widget.dialog.GeneralBudgetInputDialog;
import com.prilania.vtbbookkeeping.widget.pop.GeneralBudgetPop;
import com.prilania.vtbbookkeeping.widget.view.ItemDecorationPading;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 预算总册
 */
public class BudgetAllActivity extends BaseActivity implements BaseAdapterOnClick {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    private BudgetDaoUtils buDao;
    private FlowingWaterDaoUtils waterDao;
    /**
     * Passed to the adapter's constructor; show clears and refills this same instance rather than
     * assigning a new list.
     */
    private List<BudgetEntity> listAda;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private BudgetAdapter adapter;
    @BindView(R.id.container)
    FrameLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_budget_all);
    }

    @Override
    public void initView() {

        // Both DAO helpers must exist before show runs, because its background work reads from
        // both.
        buDao = new BudgetDaoUtils(this);
        waterDao = new FlowingWaterDaoUtils(this);
        // Created before the adapter is built and before show's consumer writes into it.
        listAda = new ArrayList<>();

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        recycler.addItemDecoration(new ItemDecorationPading(10));// 初始化自定义的分隔线

        adapter = new BudgetAdapter(mContext, listAda, R.layout.item_budget, this);
        recycler.setAdapter(adapter);

        // Runs asynchronously, so the list stays empty until the consumer on the main thread fills
        // it.
        show();

        //添加banner广告
        AdShowUtils.getInstance().loadBannerAd(this, "BudgetAllActivity", container);

        //预加载插屏广告
        AdShowUtils.getInstance().loadInterstitialAD(this, AdShowUtils.getInstance().getInterstitialAdKey("BudgetAllActivity"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        //销毁广告
        AdShowUtils.getInstance().destroyBanner("BudgetAllActivity");

        //销毁插屏广告
        AdShowUtils.getInstance().destoryInterstitalAd("BudgetAllActivity");
    }

    @Override
    public void bindEvent() {
        // Back-button taps are routed to onClick below.
        ivBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the back button is handled; any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }
    }

    /**
     * For each budget, fetches that month's flow records by year and getDate, sums the unsigned
     * amounts of records whose key DataProvider.isEx accepts, and fills in expenditure, surplus
     * and progress. Emits the list once and never calls onComplete.
     */
    private void show() {
        Observable.create(new ObservableOnSubscribe<List<BudgetEntity>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<BudgetEntity>> emitter) throws Exception {
                        List<BudgetEntity> allBudget = buDao.getAllBudget();
                        // A null or empty result skips the loop and is emitted as it is.
                        if (allBudget != null && allBudget.size() > 0) {
                            for (int i = 0; i < allBudget.size(); i++) {
                                BudgetEntity bu = allBudget.get(i);
                                List<FlowingWaterEntity> lisWa = waterDao.getAllFlowingWaterOnMonth(bu.getYear(), bu.getDate());
                                if (lisWa != null && lisWa.size() > 0) {
                                    BigDecimal amount = new BigDecimal(0);
                                    for (int j = 0; j < lisWa.size(); j++) {
                                        if (DataProvider.isEx(lisWa.get(j).getKey())) {
                                            // Amounts are strings that may start with a minus
                                            // sign; stripping it makes each expense add
                                            // positively, so "-12.50" and "7" sum to 19.50.
                                            amount = amount.add(new BigDecimal(lisWa.get(j).getAmount().startsWith("-") ? lisWa.get(j).getAmount().substring(1) : lisWa.get(j).getAmount()));
                                        }
                                    }

                                    bu.setExpenditure(amount.toString());

                                    // The general budget must be a decimal string, such as the "0"
                                    // that a reset stores.
                                    BigDecimal bud = new BigDecimal(bu.getGeneralBudget());
                                    // Spending at or over the budget caps progress at 100 and
                                    // leaves nothing. The sum is never negative, so a budget of
                                    // "0" always lands here, and the division below only ever runs
                                    // with a positive budget.
                                    if (amount.compareTo(bud) >= 0) {
                                        bu.setProgress(100);
                                        bu.setSurplusBudget("0");
                                    } else if (amount.compareTo(bud) < 0) {
                                        // The ratio is rounded to two places before scaling, so
                                        // progress is a whole percent: 30 of 120 gives 0.25, so
                                        // 25; 2 of 3 gives 0.67, so 67; 1 of 300 gives 0.00, so 0.
                                        bu.setProgress(amount.divide(bud, 2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).intValue());
                                        bu.setSurplusBudget(bud.subtract(amount).toString());
                                    }

                                } else {
                                    // Nothing spent yet: the whole budget is left.
                                    bu.setSurplusBudget(bu.getGeneralBudget());
                                    bu.setProgress(0);
                                    bu.setExpenditure("0");
                                }
                            }
                        }

                        // The emitted entries are the same objects that were updated in place
                        // above.
                        emitter.onNext(allBudget);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<BudgetEntity>>() {
                    @Override
                    public void accept(List<BudgetEntity> list) throws Exception {
                        // A null result leaves the rows already on screen unchanged.
                        if (list != null) {
                            listAda.clear();
                            listAda.addAll(list);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }


    @Override
    public void baseOnClick(View view, int position, Object obj) {
        // Only the row's edit control opens the popup; other views in the row are ignored here.
        if (view.getId() == R.id.tv_edit) {
            GeneralBudgetPop generalBudgetPop = new GeneralBudgetPop(this, new GeneralBudgetPop.Callback() {
                @Override
                public void onOne() {
                    // The dialog hands back the entered value as obj, and its toString is stored
                    // as the new total budget.
                    new GeneralBudgetInputDialog(mContext, new BaseAdapterOnClick() {
                        @Override
                        public void baseOnClick(View view, int posi, Object obj) {
                            // The row is read by the position captured when the popup opened.
                            BudgetEntity bu = listAda.get(position);
                            bu.setGeneralBudget(obj.toString());
                            buDao.upBudget(bu);

                            ToastUtils.showShort("预算更新完成.");
                            // Reloads everything from the DAOs, so expenditure and progress are
                            // recomputed against the new budget.
                            show();
                        }
                    }).show();
                }

                @Override
                public void onTwo() {
                    // The reset runs only on confirm; cancel does nothing.
                    DialogUtil.showConfirmRreceiptDialog(mContext, "清除总预算将同时为您清除所有分类预算？", new PhotoDialog.OnDialogClickListener() {
                        @Override
                        public void confirm() {
                            BudgetEntity bu = listAda.get(position);
                            // After this reset, a row with spending records ends up with progress
                            // 100 and surplus "0" on reload. A row without records gets surplus
                            // "0" and progress 0.
                            bu.setGeneralBudget("0");
                            buDao.upBudget(bu);

                            ToastUtils.showShort("预算更新完成.");
                            show();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }
            });

            // The popup is anchored to the tapped edit view.
            generalBudgetPop.show(view);
        }
    }
}
