/*
 * Runs the startup screen: a short countdown, then privacy consent and storage permissions, then
 * the presenter's initWithPermissions. After the countdown, permissionsCheck shows the consent
 * dialog to a user who has not yet agreed. Agreeing starts third-party SDKs, checks permissions
 * and saves consent, while declining exits the app. Users who agreed earlier go straight to the
 * permission checks. toMain shows a splash ad in the container and opens MainActivity when the ad
 * utility signals to continue.
 */
package com.prilania.vtbbookkeeping.ui.mime.launcher;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.tbruyelle.rxpermissions3.RxPermissions;
import com.lorvovio.basecore.ad.AdShowUtils;
import com.prilania.commonlibrary.base.BaseActivity;
import com.prilania.commonlibrary.baseUi.UserPrivacyOrAgreementActivity;
import com.prilania.commonlibrary.utils.PermissionUtil;
import com.lorvovio.basecore.utils.PreferencesUtil;
import com.prilania.commonlibrary.widget.dialog.PermissionsDialog;
import com.prilania.vtbbookkeeping.R;
import com.prilania.vtbbookkeeping.common.App;
import com.prilania.vtbbookkeeping.ui.mime.main.MainActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class LauncherActivity extends BaseActivity<LauncherContract.Presenter> implements LauncherContract.View {
    @BindView(R.id.container)
    FrameLayout container;
    /**
     * Holds the countdown subscription so onDestroy can cancel it before permissionsCheck runs.
     */
    private Disposable countdown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);

        // Created before the countdown because permissionsCheck and its callbacks call presenter
        // once the countdown ends.
        createPresenter(new LauncherPresenter(this));
        // interval emits 0, 1, 2 at 0 s, 1 s and 2 s, map turns them into 2, 1, 0, and take(3)
        // completes after the third, about two seconds in; only completion is used.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long increaseTime) throws Exception {
                        return 2 - increaseTime.intValue();
                    }
                })
                .take(3)
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        countdown = d;
                    }

                    @Override
                    public void onNext(Integer integer) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // observeOn places this on the main thread, so the dialog and the
                        // permission request start from the UI thread.
                        permissionsCheck();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // A screen left during the countdown asks nothing more.
        countdown.dispose();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled, and both outcomes go on to start.
        if (requestCode == 1) {
            if (PermissionUtil.hasAllPermissionGranted(grantResults)) {
                start();
            } else {
                start();
            }
        }
    }

    /**
     * Opens MainActivity and finishes this screen one second later; an exception is printed and
     * the screen stays.
     */
    private void start() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                try {
                    Intent intent = new Intent(mContext, MainActivity.class);
                    startActivity(intent);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 1000);
    }

    @SuppressLint("CheckResult")
    private void permissionsCheck() {
        // Consent is read from preferences, so the dialog appears on every launch until it has
        // been saved.
        if (!PreferencesUtil.getArgeePrivacy(LauncherActivity.this)) {
            showPermissionsDialog();
        } else {
            // Below Android M permissions are granted at install, so initialisation goes straight
            // ahead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                ) {
                    presenter.initWithPermissions();
                } else {
                    checkPermissions();
                }
            } else {
                presenter.initWithPermissions();
            }
        }
    }

    private void checkPermissions() {
        // The request is made only while no status has been saved; after that, launches go
        // directly to the presenter even if storage access is still missing.
        if (!PreferencesUtil.getAppPermissionStatus(LauncherActivity.this)) {
            new RxPermissions(this)
                    .request(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ).subscribe(new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Boolean aBoolean) {
                    // A denial shows only a toast; initialisation continues either way, and saving
                    // true stops this request from being made again.
                    if (!aBoolean) {
                        showToast("请手动开启权限");
                    }
                    presenter.initWithPermissions();
                    PreferencesUtil.setAppPermissionStatus(LauncherActivity.this, true);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        } else {
            presenter.initWithPermissions();
        }
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 是否同意隐私协议
     */
    private void showPermissionsDialog() {
        new PermissionsDialog(LauncherActivity.this, new PermissionsDialog.Callback() {
            @Override
            public void onYes() {
                // Third-party SDKs start only after consent; then permissions are checked and
                // consent is saved.
                App.getInstance().initThirdSdk();
                checkPermissions();
                PreferencesUtil.setArgeePrivacy(LauncherActivity.this, true);
            }

            @Override
            public void onNo() {
                App.getInstance().exit();
            }

            // Opens the document screen with the privacy type; onXieyi below differs only by the
            // agreement type.
            @Override
            public void onYinsi() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                intent.putExtra("replayCompanyName", "Example Company Ltd.");
                intent.putExtra("replayAppName", "人情天空");
                startActivity(intent);
            }

            @Override
            public void onXieyi() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                intent.putExtra("replayCompanyName", "Example Company Ltd.");
                intent.putExtra("replayAppName", "人情天空");
                startActivity(intent);
            }
        }).show();
    }

    @Override
    public void toMain() {
        // The ad utility draws into container and calls jumpToMainScene to continue; that callback
        // opens MainActivity and closes this screen.
        AdShowUtils.getInstance().loadSplashAd(this, container, new AdShowUtils.SplashAdListener() {
            @Override
            public void jumpToMainScene() {
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }
}
