/*
 * Wraps the TTAdSdk library in one lazily created singleton that initializes the SDK and then
 * loads and shows splash, banner, interstitial, full-screen video and reward video ads.
 * initAdConfigWithListener must run first. It stores the Context, the AdConfig, the backend
 * AppConfigModel and the SharedPreferences that later calls read, and the SDK's init callback
 * moves initStatus to INIT_ED or INIT_ERROR. The load methods check the activity, the SDK state,
 * the ad id and backend switches, then build an AdSlot and ask a TTAdNative for the ad; results
 * reach callers through the listener interfaces declared here. Banner and interstitial loads are
 * throttled by last-show timestamps in SharedPreferences, and loaded ads are kept in maps by tag
 * so they can be released later.
 */
package com.lorvovio.basecore.ad;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.lorvovio.basecore.entity.AppConfigModel;
import com.lorvovio.basecore.utils.Share;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广告管理工具类
 */
public class AdShowUtils {
    private static final String TAG = "AdShowUtils";

    /**
     * SharedPreferences key holding the epoch milliseconds of the last interstitial shown. It is
     * written by saveShowCpTime and read by canLoadChaPing.
     */
    private static final String LOAD_CHAPIN = "LOAD_CHAPIN";
    /**
     * SharedPreferences key holding the epoch milliseconds of the last banner rendered. It is
     * written by saveShowBannerTime and read by canLoadBanner.
     */
    private static final String LOAD_BANNER = "LOAD_BANNER";

    /**
     * volatile so the double-checked locking in getInstance never hands another thread a reference
     * to a half-constructed object.
     */
    private volatile static AdShowUtils instance;
    /**
     * Set to true by the first download-active event of any download-type banner. It lives on the
     * singleton, so it is shared across all banners and never reset in this class.
     */
    private  boolean mHasShowDownloadActive  = false;
    /**
     * Set only by initAdConfigWithListener. Until then it is null, and the convenience load
     * overloads return early (or report an error or jump to the main scene) instead of loading.
     */
    private AdConfig adConfig;

    public boolean isLauncherLoadChaPinAd = true;
    public boolean isLauncherLoadBannerAd = true;
    /**
     * Context captured at init; showShort uses it for its toasts, so dislike feedback needs init
     * to have run.
     */
    private Context context;
    /**
     * Backend switches read once during init from Share. getAd1 gates splash, getAd2 gates banner,
     * interstitial, full-screen and reward ads, and getDownload_popup chooses the download type.
     * While it is null, none of these switches blocks anything and the popup download type is
     * used.
     */
    private static AppConfigModel configModel;
    /**
     * Null until init runs. While null, both interval checks allow loading and both save methods
     * do nothing, so throttling only works after initAdConfigWithListener.
     */
    private static SharedPreferences sharedPreferences;

    /**
     * Maps a caller's base key to every interstitial key generated from it by
     * getInterstitialAdKey, so destoryInterstitalAd can release them all at once.
     */
    private HashMap<String, List<String>> interstitial_ad_keys = new HashMap<>();
    /**
     * One counter shared by all base keys; it keeps generated keys distinct even across different
     * bases.
     */
    private int chapin_key_index = 0;

    /**
     * Lifecycle of SDK initialization as tracked by this class. UNINIT moves to INIT_ING when init
     * starts, and the SDK callback then moves it to INIT_ED or INIT_ERROR.
     */
    public enum AdInitStatus{
        UNINIT,//未初始化
        INIT_ING,//初始化中
        INIT_ED,//初始化完成
        INIT_ERROR//初始化失败
    }

    /**
     * Only initAdConfigWithListener and its SDK callbacks change this. The load methods do not
     * consult it; they ask TTAdSdk.isInitSuccess directly.
     */
    private AdInitStatus initStatus = AdInitStatus.UNINIT;

    public AdInitStatus getInitStatus(){
        return initStatus;
    }

    /**
     * Double-checked locking: the unsynchronized null check keeps later calls cheap, and the
     * second check inside the lock stops two racing threads from each creating an instance.
     */
    public static AdShowUtils getInstance(){
        if(instance == null){
            synchronized (AdShowUtils.class){
                if(instance == null){
                    instance = new AdShowUtils();
                }
            }
        }
        return instance;
    }

    private AdShowUtils(){
    }

    /**
     * Asks the SDK itself rather than initStatus, so it reflects the SDK's own view of whether
     * init succeeded.
     */
    public boolean isInitSuccess(){
        return TTAdSdk.isInitSuccess();
    }

    /**
     * 根据基本key,生成插屏广告的adkey,方便销毁插屏广告的资源
     */
    public String getInterstitialAdKey(String base_ad_key){
        // The key list for a base key is created on first use. Example: with the counter at 0,
        // getInterstitialAdKey("home") returns "home_0"; a later getInterstitialAdKey("detail")
        // returns "detail_1", because the counter is not per base key.
        List<String> ad_keys = interstitial_ad_keys.get(base_ad_key);
        if(ad_keys == null){
            ad_keys = new ArrayList<>();
            interstitial_ad_keys.put(base_ad_key,ad_keys);
        }
        String ad_key = base_ad_key +"_"+chapin_key_index;
        ad_keys.add(ad_key);
        chapin_key_index ++;
        return ad_key;
    }

    // 获取spSharePreference
    private void initSharedPreferences() {
        // Private preferences file in which the two last-show timestamps live for the whole app.
        sharedPreferences = context.getSharedPreferences("AD_CONFIG_INFO", Context.MODE_PRIVATE);
    }

    /**
     * 广告初始化
     * @param isDebug
     * @param adConfig
     * @param adInitListener
     */
    public void initAdConfigWithListener(Context context,Boolean isDebug, AdConfig adConfig,final AdInitListener adInitListener) {
        // Stored before validation, so a failed call still leaves the new context in place for
        // showShort.
        this.context = context;
        // Fails fast with a NullPointerException when the config or its app id is null or empty;
        // the SDK is not touched and initStatus stays as it was.
        if (adConfig == null || adConfig.getAdAppId() == null || adConfig.getAdAppId().isEmpty()){
            throw new NullPointerException("adConfig Cannot be empty，please init adConfig");
        }
        this.adConfig = adConfig;
        // Marked INIT_ING before the asynchronous SDK init, so callers polling getInitStatus can
        // tell a pending init from one never started.
        initStatus = AdInitStatus.INIT_ING;
        // The backend config and the preferences must be ready before any load method runs,
        // because the gating and throttling checks read them.
        configModel = Share.getInstance().getAppConfigModel();
        initSharedPreferences();
        // The custom controller forbids the SDK from reading phone-state data from Android Q (API
        // 29) upward and allows it on older releases. It is passed to the builder below together
        // with the app id and the debug flag.
        TTCustomController customController = new TTCustomController() {
            @Override
            public boolean isCanUsePhoneState() {
                // 是否允许sdk获取imei数据
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                    return false;
                }
                return true;
            }
        };

        // 穿山甲初始化
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId(adConfig.getAdAppId())
                .useTextureView(false)
                .allowShowNotify(true)
                .allowShowPageWhenScreenLock(true)
                .debug(isDebug)
                .directDownloadNetworkType(4)
                .supportMultiProcess(false)
                .customController(customController)
                .build(), new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                // On success, initStatus becomes INIT_ED before the caller's listener runs, so
                // onSuccess already sees the final state.
                initStatus = AdInitStatus.INIT_ED;
                if(adInitListener != null){
                    adInitListener.onSuccess();
                }
                Log.d("basecore", "------------------------广告sdk初始化成功-------------------------");

            }

            @Override
            public void fail(int i, String s) {
                // The SDK's error message is passed on to the caller, but its numeric code only
                // goes to the log.
                initStatus = AdInitStatus.INIT_ERROR;
                if(adInitListener != null){
                    adInitListener.fail(s);
                }
                Log.d("basecore", "广告sdk初始化失败：code：" + i + "message：" + s);
            }
        });

    }

    /**
     * Falls back to jumpToMainScene at each stage: no config, an empty splash id, or a backend
     * that has switched splash ads off (getAd1 == 0). Only when all of these pass does it delegate
     * to the loader below.
     */
    public void loadSplashAd(Activity activity, FrameLayout mSplashContainer, SplashAdListener splashAdListener){
        if(adConfig == null){
            splashAdListener.jumpToMainScene();
        }
        else {
            if(adConfig.getSplashId() == null || adConfig.getSplashId().isEmpty()){
                splashAdListener.jumpToMainScene();
            }
            else{
                // A missing backend config does not block the splash; only an explicit getAd1 of 0
                // does.
                if(configModel != null){
                    if(configModel.getAd1() == 0){
                        splashAdListener.jumpToMainScene();
                        return;
                    }
                }
                Log.d("basecore", "loadSplashAd ID："+adConfig.getSplashId());
                loadSplashAd(activity,mSplashContainer,adConfig.getSplashId(),splashAdListener);
            }
        }
    }

    /**
     * 加载开屏广告
     *
     * @param mSplashContainer
     */
    protected void loadSplashAd(Activity activity, FrameLayout mSplashContainer,String splash_id,final SplashAdListener splashAdListener) {
        // Needs both a successfully initialized SDK and an activity; otherwise it goes straight to
        // the main scene so the launch flow never stalls waiting for an ad.
        if (TTAdSdk.isInitSuccess()&&activity!=null) {


            // Popup downloads are the default; only a backend value of 0 for getDownload_popup
            // switches to direct download with no popup.
            int downloadType = TTAdConstant.DOWNLOAD_TYPE_POPUP;
            if (configModel != null && configModel.getDownload_popup() == 0){
                // 直接下载
                downloadType = TTAdConstant.DOWNLOAD_TYPE_NO_POPUP;
            }
            Log.e("basecore", "广告版本：" + TTAdSdk.getAdManager().getSDKVersion());
            TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
            // Requests a 1080×1920 splash image. The timeout passed to loadSplashAd below comes
            // from AdConfig, and AdConfigBuilder's default is 3000 ms.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(splash_id)
                    .setDownloadType(downloadType)
                    .setImageAcceptedSize(1080, 1920) // 宽高比为 9:16
                    .build();

            // Every failure path (error, timeout, null ad, unusable container) ends in
            // jumpToMainScene, so the caller always receives exactly one signal to leave the
            // splash screen from this load.
            mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {

                @Override
                public void onError(int reason, String message) {
                    if(splashAdListener != null){
                        splashAdListener.jumpToMainScene();
                    }
                }

                @Override
                public void onTimeout() {
                    if(splashAdListener != null){
                        splashAdListener.jumpToMainScene();
                    }
                }

                @Override
                public void onSplashAdLoad(TTSplashAd ad) {
                    Log.d("basecore", "开屏广告请求成功");
                    // A null ad is treated like a failure rather than left hanging.
                    if (ad == null) {
                        if(splashAdListener != null){
                            splashAdListener.jumpToMainScene();
                        }
                        return;
                    }


                    View view = ad.getSplashView();

                    if(activity != null){
                        // The ad is only attached while the activity is still alive; a finishing
                        // activity or a missing container skips the ad and moves on.
                        if ( mSplashContainer != null && !activity.isFinishing()) {
                            // The interaction listener is registered before the view goes into the
                            // container, so skip and countdown-end events are already wired up
                            // when the ad becomes visible. removeAllViews clears any previous
                            // content first.
                            initSplashAdListener(ad,splashAdListener);
                            mSplashContainer.removeAllViews();
                            mSplashContainer.addView(view);
                        } else {
                            if(splashAdListener != null){
                                splashAdListener.jumpToMainScene();
                            }
                        }
                    }


                }

            }, adConfig.getSplashAdTimeOut());
        } else {
            Log.e("basecore",  "广告sdk未初始化成功" );
            if(splashAdListener != null){
                splashAdListener.jumpToMainScene();
            }
        }
    }

    /**
     * Only skip and countdown end are forwarded, both as jumpToMainScene; clicks and impressions
     * are ignored here.
     */
    private  void initSplashAdListener(TTSplashAd ttSplashAd,SplashAdListener splashAdListener) {
        //设置广告互动监听回调
        ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {

            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {

            }

            @Override
            public void onAdSkip() {
                if(splashAdListener != null){
                    splashAdListener.jumpToMainScene();
                }
            }

            @Override
            public void onAdTimeOver() {
                if(splashAdListener != null){
                    splashAdListener.jumpToMainScene();
                }
            }
        });
        //下载类开屏广告设置下载监听
        if (ttSplashAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            // The download listener is only set for download-type splash ads. Its hasShow flag is
            // per listener and records that a download started; nothing else reacts to it.
            ttSplashAd.setDownloadListener(new TTAppDownloadListener() {
                boolean hasShow = false;

                @Override
                public void onIdle() {
                }

                @Override
                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                    if (!hasShow) {
                        hasShow = true;
                    }
                }

                @Override
                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                }

                @Override
                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                }

                @Override
                public void onInstalled(String fileName, String appName) {
                }
            });
        }
    }

    /**
     * 开屏广告监听
     */
    public interface SplashAdListener {
        void jumpToMainScene();
    }

    /**
     * Allows an interstitial when the whole seconds since the last show reach the configured
     * interval. Example: interval 150 and last show 149,999 ms ago gives detal 149 after integer
     * division, so the load is refused. A missing timestamp reads as 0, so the first ever load
     * always passes.
     */
    private boolean canLoadChaPing(){
        if(sharedPreferences == null){
            return true;
        }

        long lastTime = sharedPreferences.getLong(LOAD_CHAPIN,0);
        // Integer division truncates to whole seconds, so the gap must reach the full interval
        // before a load passes.
        long detal = (System.currentTimeMillis() - lastTime)/1000;
        if(detal >= adConfig.getInteractionIntervalTime()){
            Log.d("AdShowUtils","当前的时间差值大于"+adConfig.getInteractionIntervalTime()+"秒钟显示广告------》"+detal);
            return true;
        }
        else{
            Log.d("AdShowUtils","当前的时间差值小于"+adConfig.getInteractionIntervalTime()+"秒钟不显示广告------》"+detal);
            return false;
        }
    }

    /**
     * Same rule as canLoadChaPing, but with the banner timestamp and the banner interval
     * (AdConfigBuilder's default is 180 seconds). A missing timestamp again means always allowed.
     */
    private boolean canLoadBanner(){
        if(sharedPreferences == null){
            return true;
        }

        long lastTime = sharedPreferences.getLong(LOAD_BANNER,0);
        long detal = (System.currentTimeMillis() - lastTime)/1000;
        if(detal >= adConfig.getBannerIntervalTime()){
            Log.d("AdShowUtils","当前的时间差值大于"+adConfig.getBannerIntervalTime()+"秒钟显示Banner广告------》"+detal);
            return true;
        }
        else{
            Log.d("AdShowUtils","当前的时间差值小于"+adConfig.getBannerIntervalTime()+"秒钟不显示Banner广告------》"+detal);
            return false;
        }
    }




    /**
     * Live banner ads by caller tag, so each screen can destroy its own banner. At most one ad is
     * kept per tag.
     */
    private final Map<String, TTNativeExpressAd> bannerMap = new HashMap<>();
    /**
     * 加载Banner广告
     * @param activity
     * @param tag
     * @param mExpressContainer
     */
    public void loadBannerAd(Activity activity, String tag, FrameLayout mExpressContainer) {
        // Uses the banner id and size from AdConfig. AdConfigBuilder's default size is 600×90.
        if(adConfig == null){
            return;
        }
        loadBannerAd(activity,tag,adConfig.getBannerId(),adConfig.getBannerWidth(),adConfig.getBannerHeight(),mExpressContainer);
    }

    /**
     * Guards run in order: views, SDK state, banner id, backend switch or review mode, then the
     * interval. Any failing guard returns silently without touching the container.
     */
    public void loadBannerAd(Activity activity, String tag,String banner_id,float bannerWidth,float bannerHeight, FrameLayout mExpressContainer) {
        if (activity == null||mExpressContainer == null) {
            return;
        }

        if (!isInitSuccess()) {
            return;
        }

        if (TextUtils.isEmpty(banner_id)){
            return;
        }
        // && binds tighter than ||, so this skips when the backend explicitly sets getAd2 to 0 or
        // when Share reports review mode, even if configModel is null.
        if(configModel != null && configModel.getAd2() == 0 || Share.getInstance().isReview()){
            Log.d("basecore", "广告后台禁止开启或者处于审核状态");
            return;
        }
        // The interval is checked before the container is cleared, so a throttled call keeps the
        // banner already showing.
        if(!canLoadBanner()){
            return;
        }


        int downloadType = TTAdConstant.DOWNLOAD_TYPE_POPUP;
        if (configModel != null && configModel.getDownload_popup() == 0){
            // 直接下载
            downloadType = TTAdConstant.DOWNLOAD_TYPE_NO_POPUP;
        }
        Log.d("basecore", "loadBannerAd ID："+banner_id);
        // The container is emptied before the request, so from here on an old banner disappears
        // even if the new load fails.
        mExpressContainer.removeAllViews();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(banner_id)
                .setAdCount(1)
                .setDownloadType(downloadType)
                .setExpressViewAcceptedSize(bannerWidth,bannerHeight)
                .build();

        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        // Banner loads are asynchronous; the ad view only enters the container later, in
        // bindBannerAdListener's onRenderSuccess.
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                Log.e("basecore", "Banner视频广告加载失败：" + code + "  message:" + msg);
                // A load error also clears the container, leaving it empty rather than showing
                // stale content.
                mExpressContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty or null result ends the callback without changing the map or the
                // timestamp.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                try {
                    // Skips attaching and rendering when the user has already left the screen.
                    if(activity.isFinishing()){
                        return;
                    }

                    final TTNativeExpressAd mTTAd = ads.get(0);

                    // Sets the banner to rotate its content every 30,000 ms (30 × 1000).
                    mTTAd.setSlideIntervalTime(30 * 1000);
                    bindBannerAdListener(activity,tag,mExpressContainer, mTTAd);

                    // Listeners are bound before render so the render-success callback can put the
                    // view into the container.
                    mTTAd.render();

                    // The throttle timestamp is taken right after render is requested, not on
                    // render success, so a banner whose render fails still starts the interval.
                    saveShowBannerTime();

                    Log.d("basecore","banner show success");
                    // A second load with the same tag first destroys the earlier ad, then takes its
                    // place in the map.
                    destroyBanner(tag);
                    bannerMap.put(tag,mTTAd);
                } catch (Exception e) {
                    Log.e("basecore", "banner展示异常：" + e.toString());
                }
            }
        });

    }

    /**
     * commit writes synchronously, so the timestamp is on disk before the banner load callback
     * continues.
     */
    private void saveShowBannerTime(){
        if(sharedPreferences == null){
            return;
        }

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(LOAD_BANNER,System.currentTimeMillis());
        editor.commit();
    }

    /**
     * Same as saveShowBannerTime, but for the interstitial key; it is called when an interstitial
     * is cached and about to be shown.
     */
    private void saveShowCpTime(){
        if(sharedPreferences == null){
            return;
        }

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(LOAD_CHAPIN,System.currentTimeMillis());
        editor.commit();
    }

    /**
     * The rendered view replaces whatever is in the container. Choosing a dislike option thanks
     * the user, empties the container and destroys the tagged banner, which also drops it from
     * bannerMap.
     */
    private void bindBannerAdListener(Activity activity, String tag,FrameLayout mExpressContainer, TTNativeExpressAd mTTAd) {
        mTTAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdDismiss() {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(view);
            }

        });
        //dislike设置
        mTTAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                showShort("\t\t\t\t\t\t\t感谢您的反馈!\t\t\t\t\t\t\n我们将为您带来更优质的广告体验");
                mExpressContainer.removeAllViews();
                destroyBanner(tag);
            }

            @Override
            public void onCancel() {

            }
        });
        // Only download-type ads get a download listener; other interaction types return here.
        if (mTTAd.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        //设置下载监听
        mTTAd.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // Records that a download became active; the flag is set once and stays true.
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }
        });
    }

    /**
     * Full-screen video ads shown as interstitials, keyed by the ad_key given at load time; a
     * later load with the same key replaces the entry.
     */
    private final Map<String, TTFullScreenVideoAd> interactionAdMap = new HashMap<>();
    /**
     * 加载插屏广告
     * @param activity
     * @param tag
     */
    public void loadInterstitialAD(Activity activity, String tag) {
        if(adConfig == null){
            return;
        }
        // The tag becomes the map key. A caller that wants to release several interstitials at
        // once can pass keys produced by getInterstitialAdKey and later call destoryInterstitalAd
        // with the base key.
        loadInterstitialAD(activity,adConfig.getInterstitialId(),tag,adConfig.getInteractionAdWidth(),adConfig.getInteractionAdHeight());
    }

    /**
     * Each guard (no activity, SDK not ready, empty id, backend switch or review, interval)
     * returns silently with no callback, so callers cannot tell a skipped load from a pending one.
     */
    public void loadInterstitialAD(Activity activity,String interactionAdId,String ad_key,float width,float height) {

        if (activity == null) {
            Log.d(TAG, "loadInterstitial ID可能为空");
            return;
        }

        if (!isInitSuccess()) {
            Log.d(TAG, "loadInterstitial ID可能为空");
            return;
        }

        if (TextUtils.isEmpty(interactionAdId)){
            Log.d(TAG, "loadInterstitial ID可能为空");
            return;
        }

        // Same precedence as the banner check: either the explicit getAd2 == 0 switch or review
        // mode blocks the load.
        if(configModel != null && configModel.getAd2() == 0 || Share.getInstance().isReview()){
            return;
        }
        if(!canLoadChaPing()){
            return;
        }

        int downloadType = TTAdConstant.DOWNLOAD_TYPE_POPUP;
        if (configModel != null && configModel.getDownload_popup() == 0){
            // 直接下载
            downloadType = TTAdConstant.DOWNLOAD_TYPE_NO_POPUP;
        }

        Log.d(TAG, "loadInterstitial ID:"+interactionAdId);

        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        // The interstitial is requested as a full-screen video ad with a single ad, deep links
        // enabled and the configured express size (default 300×450).
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(interactionAdId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setDownloadType(downloadType)
                .setExpressViewAcceptedSize(width, height)
                .build();

        //请求广告
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            // Load errors are only logged; the timestamp is not written, so the next call may
            // retry at once.
            @Override
            public void onError(int code, String msg) {
                Log.e("basecore", "插屏广告加载失败：" + code + "  message:" + msg);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                // The interaction listener does nothing, and the download listener only logs. The
                // ad is shown later, in onFullScreenVideoCached.
                ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {

                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });


                ttFullScreenVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {

                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.d("DML", "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);
                    }
                });
            }

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                // The timestamp is written only once the video is cached and about to be shown, so
                // failed loads never start the interstitial interval.
                saveShowCpTime();
                // The ad is shown as soon as its media is cached, on the activity captured at load
                // time, using the GAME_GIFT_BONUS scene.
                ttFullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS,null);
                // Stored under ad_key so destroyInteractionAd can later drop it. An entry with the
                // same key is overwritten.
                interactionAdMap.put(ad_key,ttFullScreenVideoAd);
            }
        });
    }

    /**
     * Callback surface for loadFullScreenVideoAd. onAdClose is also sent when a load is skipped by
     * a guard, so callers can resume their flow, while onAdLoadError reports an SDK load error.
     */
    public interface FullScreenVideoAdInteractionListener{

        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();

        void onAdLoadError();
    }

    /**
     * For express interstitials: the ad shows itself on the activity once it has rendered, and
     * dismissing it removes its tag from interactionAdMap. A dislike choice only shows the
     * thank-you toast.
     */
    private void bindInteractionAdListener(Activity activity,String tag,TTNativeExpressAd mTTAd) {
        mTTAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {

            }

            // Dismissal drops the map entry for this tag, so a later load can reuse the tag.
            @Override
            public void onAdDismiss() {
                destroyInteractionAd(tag);
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {

            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Showing waits for render success, so the ad is never displayed before its view
                // is ready.
                mTTAd.showInteractionExpressAd(activity);
            }
        });
        //dislike设置
        mTTAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                showShort("\t\t\t\t\t\t\t感谢您的反馈!\t\t\t\t\t\t\n我们将为您带来更优质的广告体验");
            }

            @Override
            public void onCancel() {

            }
        });
        if (mTTAd.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        //设置下载监听
        mTTAd.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }
        });
    }

    /**
     * 加载全屏视频广告
     */
    public void loadFullScreenVideoAd(Activity activity, FullScreenVideoAdInteractionListener listener) {
        if(adConfig == null){
            return;
        }
        loadFullScreenVideoAd(activity,adConfig.getFullVideoId(), TTAdConstant.VERTICAL,listener);

    }

    /**
     * Unlike the interstitial path there is no interval check and no timestamp. Every guard
     * failure reports onAdClose rather than an error, so a caller waiting on the ad simply
     * continues.
     */
    public void loadFullScreenVideoAd(Activity activity, String ad_id,int orientation, FullScreenVideoAdInteractionListener listener) {

        if (activity == null) {
            if(listener != null){
                listener.onAdClose();
            }
            return;
        }

        if (!isInitSuccess()) {
            if(listener != null){
                listener.onAdClose();
            }
            return;
        }

        if (TextUtils.isEmpty(ad_id)){
            if(listener != null){
                listener.onAdClose();
            }
            return;
        }

        // Blocked when the backend sets getAd2 to 0 or review mode is on; the caller is told
        // through onAdClose.
        if(configModel != null && configModel.getAd2() == 0 || Share.getInstance().isReview()){
            if(listener != null){
                listener.onAdClose();
            }
            return;
        }

        // The download type follows the same backend switch as the other ad types: popup unless
        // getDownload_popup is 0.
        int downloadType = TTAdConstant.DOWNLOAD_TYPE_POPUP;
        if (configModel != null && configModel.getDownload_popup() == 0){
            // 直接下载
            downloadType = TTAdConstant.DOWNLOAD_TYPE_NO_POPUP;
        }
        // The express size is fixed at 500×500 here, independent of AdConfig. The orientation
        // comes from the caller (the convenience overload passes VERTICAL).
        int width = 500;
        int height = 500;

        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(ad_id)
                .setSupportDeepLink(true)
                .setDownloadType(downloadType)
                .setExpressViewAcceptedSize(width, height)
                .setOrientation(orientation)
                .build();

        //请求广告，在回调中展示广告
        mTTAdNative.loadFullScreenVideoAd(adSlot,
                new TTAdNative.FullScreenVideoAdListener() {
                    @Override
                    public void onError(int code, String msg) {
                        // An SDK load error is the one path that reports onAdLoadError instead of
                        // onAdClose.
                        Log.e("basecore", "全屏视频广告加载失败：" + code + "  message:" + msg);
                        if(listener != null){
                            listener.onAdLoadError();
                        }
                    }

                    //全屏视频广告广告素材已经缓存成功
                    @Override
                    public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                        // The video is shown once cached, on the activity captured when the load
                        // started, using the GAME_GIFT_BONUS scene.
                        ttFullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS,null);
                    }

                    @Override
                    public void onFullScreenVideoCached() {

                    }

                    //全屏视频广告加载成功
                    @Override
                    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd mttFullVideoAd) {
                        // No ad, or an activity that is gone or finishing, leaves the caller's
                        // listener unbound for this ad.
                        if (mttFullVideoAd == null) return;
                        if (activity == null||activity.isFinishing()) return;
                            // Each SDK interaction event is forwarded one-to-one to the caller's
                            // listener when that listener is non-null.
                            mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                                @Override
                                public void onAdShow() {
                                    if(listener != null){
                                        listener.onAdShow();
                                    }
                                }

                                @Override
                                public void onAdVideoBarClick() {
                                    if(listener != null){
                                        listener.onAdVideoBarClick();
                                    }
                                }

                                @Override
                                public void onAdClose() {
                                    if(listener != null){
                                        listener.onAdClose();
                                    }
                                }

                                @Override
                                public void onVideoComplete() {
                                    if(listener != null){
                                        listener.onVideoComplete();
                                    }
                                }

                                @Override
                                public void onSkippedVideo() {
                                    if(listener != null){
                                        listener.onSkippedVideo();
                                    }
                                }
                            });
                    }
                });
    }


    /**
     * Callback surface for reward videos. onAdLoadError covers guard failures, SDK load errors, a
     * null ad and playback errors (onVideoError), and onRewardVerify passes the SDK's reward
     * result through unchanged.
     */
    public interface RewardAdInteractionListener{

        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName,int errorCode, String errorMsg);

        void onAdLoadError();
    }

    /**
     * 加载Reward广告
     */
    public void loadRewardVideoAd(Activity activity,RewardAdInteractionListener listener) {
        // Unlike the other convenience overloads, a missing config is reported to the listener as
        // a load error.
        if(adConfig == null){
            if(listener != null){
                listener.onAdLoadError();
            }
            return;
        }
        // Defaults: vertical orientation, empty user id, extra data and reward name, and reward
        // amount 0. The loader turns the empty user id and reward name into "default".
        loadRewardVideoAd(activity,adConfig.getRewardVideoId(), TTAdConstant.VERTICAL,"","","",0,listener);
    }

    /**
     * Guard failures (no activity, SDK not ready, empty id, backend switch or review mode) each
     * report onAdLoadError and return before any request is made.
     */
    public void loadRewardVideoAd(Activity activity,String reward_id, int orientation,String userId,String media_extra,String rewardName,int reward_amount, RewardAdInteractionListener listener) {

        if (activity == null) {
            if(listener != null){
                listener.onAdLoadError();
            }
            return;
        }

        if (!isInitSuccess()) {
            if(listener != null){
                listener.onAdLoadError();
            }
            return;
        }

        if (TextUtils.isEmpty(reward_id)){
            if(listener != null){
                listener.onAdLoadError();
            }
            return;
        }
        // The download type is worked out before the backend check, but only used if that check
        // lets the load continue.
        int downloadType = TTAdConstant.DOWNLOAD_TYPE_POPUP;
        if (configModel != null && configModel.getDownload_popup() == 0){
            // 直接下载
            downloadType = TTAdConstant.DOWNLOAD_TYPE_NO_POPUP;
        }
        // Same switch as the other ad types: an explicit getAd2 of 0 or review mode blocks the
        // reward ad.
        if(configModel != null && configModel.getAd2() == 0 || Share.getInstance().isReview()){
            if(listener != null){
                listener.onAdLoadError();
            }
            return;
        }

        int width = 500;
        int height = 500;
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);

        // Empty user id and reward name become "default". Example: the convenience overload's ""
        // values are sent as "default" with amount 0, while media_extra is passed as given. The
        // express size is fixed at 500×500.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(reward_id)
                .setRewardName(TextUtils.isEmpty(rewardName) ? "default" : rewardName) // 奖励的名称
                .setRewardAmount(reward_amount) //奖励的数量
                .setDownloadType(downloadType)
                .setUserID(TextUtils.isEmpty(userId) ? "default" : userId) //用户id
                .setMediaExtra(media_extra)
                .setExpressViewAcceptedSize(width, height)
                .setOrientation(orientation)
                .build();
        //加载广告
        mTTAdNative.loadRewardVideoAd(adSlot,
                new TTAdNative.RewardVideoAdListener() {
                    // Load errors are logged and then reported as onAdLoadError.
                    @Override
                    public void onError(int code, String msg) {
                        Log.e("basecore", "激励视频广告加载失败：" + code + "  message:" + msg);
                        if(listener != null){
                            listener.onAdLoadError();
                        }
                    }

                    @Override
                    public void onRewardVideoAdLoad(TTRewardVideoAd mttRewardVideoAd) {
                        // A null ad counts as a load error rather than a silent return.
                        if (mttRewardVideoAd == null) {
                            if(listener != null){
                                listener.onAdLoadError();
                            }
                            return;
                        }
                        mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                            @Override
                            public void onAdShow() {
                                if(listener != null){
                                    listener.onAdShow();
                                }
                            }

                            @Override
                            public void onAdVideoBarClick() {
                                if(listener != null){
                                    listener.onAdVideoBarClick();
                                }
                            }

                            @Override
                            public void onAdClose() {
                                if(listener != null){
                                    listener.onAdClose();
                                }
                            }

                            @Override
                            public void onVideoComplete() {
                                if(listener != null){
                                    listener.onVideoComplete();
                                }
                            }

                            @Override
                            public void onVideoError() {
                                // Playback errors are reported through the same onAdLoadError
                                // callback as load failures, so the caller handles both the same
                                // way.
                                if(listener != null){
                                    listener.onAdLoadError();
                                }
                            }

                            // The verification result, amount, name and any error code or message
                            // are passed through exactly as the SDK reports them.
                            @Override
                            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                                if(listener != null){
                                    listener.onRewardVerify(rewardVerify,rewardAmount,rewardName,errorCode,errorMsg);
                                }
                            }

                            @Override
                            public void onSkippedVideo() {
                                if(listener != null){
                                    listener.onSkippedVideo();
                                }
                            }

                        });
                        if (activity == null||activity.isFinishing()) return;
                    }

                    @Override
                    public void onRewardVideoCached() {

                    }

                    @Override
                    public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                        Log.d("basecore", "onRewardVideoCached currentThread:" + Thread.currentThread());
                        // The ad is shown as soon as it is cached, on the activity captured at
                        // load time, under the CUSTOMIZE_SCENES scene with the fixed scene name
                        // "scenes_test".
                        ttRewardVideoAd.showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                    }
                });
    }

    /**
     * Empty tags and tags not in the map are ignored, so calling this repeatedly or before any
     * load does nothing. Any exception thrown while destroying is printed and swallowed.
     */
    public void destroyBanner(String tag) {
        try {
            if (TextUtils.isEmpty(tag)){
                return;
            }
            // The ad is destroyed before its entry is removed, and the entry is removed even when
            // the stored value is null.
            if(bannerMap.containsKey(tag)){
                TTNativeExpressAd mTTAd = bannerMap.get(tag);
                if (mTTAd != null) mTTAd.destroy();
                bannerMap.remove(tag);
                Log.d("basecore", "--------------------移除TAG为"+tag+"的banner广告了--------------------");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only drops the map entry for the tag; empty or unknown tags do nothing, and exceptions are
     * printed and swallowed.
     */
    private void destroyInteractionAd(String tag){
        try{
            if (TextUtils.isEmpty(tag)){
                return;
            }
            // After removal, a load with the same tag simply adds a new entry.
            if(interactionAdMap.containsKey(tag)){
                interactionAdMap.remove(tag);
                Log.d("basecore", "--------------------移除TAG为"+tag+"的插屏广告了--------------------");
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases every interstitial key generated from this base key. Example: keys "home_0" and
     * "home_3" both leave interactionAdMap. An unknown base key returns at once.
     */
    public void destoryInterstitalAd(String base_ad_key){
        List<String> ad_keys = interstitial_ad_keys.get(base_ad_key);
        if(ad_keys == null){
            return;
        }

        // getInstance returns this same singleton, so this loop works on the same map as a direct
        // call would.
        for(String tmp_ad_key : ad_keys){
            Log.d("AdShowUtils","destory Ad_key:"+tmp_ad_key);
            getInstance().destroyInteractionAd(tmp_ad_key);
        }

        // The key list is forgotten afterwards, so a second call for the same base key returns at
        // once.
        interstitial_ad_keys.remove(base_ad_key);
    }


    /**
     * Uses the context stored by initAdConfigWithListener, so it depends on init having run first.
     */
    private void showShort(String show){
        Toast.makeText(context,show,Toast.LENGTH_SHORT).show();
    }


    /**
     * Fluent builder: each setter stores one value and returns the builder so calls can be
     * chained. builder() passes the builder itself to the AdConfig constructor, and the protected
     * getters expose the stored values.
     */
    static public class AdConfigBuilder {
        /**
         * Every id defaults to the empty string. An empty app id makes initAdConfigWithListener
         * throw, and empty splash, banner, interstitial, full-screen or reward ids make the
         * matching load skip.
         */
        private String ad_app_id = "";
        //开屏广告ID
        private String splash_id = "";
        //插屏广告ID
        private String interstitial_id = "";
        //Banner广告ID
        private String banner_id = "";
        //全屏广告ID
        private String full_video_id = "";
        //激励视频广告ID
        private String reward_video_id = "";


        private String express_id = "";

        //banner 宽 高
        private float banner_width = 600;
        /**
         * Banner express size defaults to 600×90, passed to the SDK as the accepted express view
         * size.
         */
        private float banner_height = 90;

        //插屏 宽 高
        private float interaction_ad_width = 300;
        /**
         * Interstitial express size defaults to 300×450. The interval and splash timeout defaults
         * that follow are 150 s between interstitials, 180 s between banners, and a 3000 ms splash
         * wait.
         */
        private float interaction_ad_height = 450;

        //插屏广告间隔频率
        private int interaction_interval_time = 150;//秒钟

        //Banner间隔频率
        private int banner_interval_time = 180;//秒钟

        //开屏等待时间
        private int splash_ad_time_out = 3*1000;


        public AdConfigBuilder(){

        }


        public AdConfigBuilder setAdAppId(String ad_app_id){
            this.ad_app_id = ad_app_id;
            return this;
        }


        public AdConfigBuilder setSplashId(String splash_id) {
            this.splash_id = splash_id;
            return this;
        }

        public AdConfigBuilder setInterstitialId(String interstitial_id){
            this.interstitial_id = interstitial_id;
            return this;
        }

        public AdConfigBuilder setBannerId(String banner_id) {
            this.banner_id = banner_id;
            return this;
        }


        public AdConfigBuilder setExpressID(String express_id){
            this.express_id = express_id;
            return this;
        }

        public AdConfigBuilder setFullVideoId(String full_video_id) {
            this.full_video_id = full_video_id;
            return this;
        }

        public AdConfigBuilder setRewardVideoId(String reward_video_id) {
            this.reward_video_id = reward_video_id;
            return this;
        }

        public AdConfigBuilder setBannerHeight(float banner_height) {
            this.banner_height = banner_height;
            return this;
        }

        public AdConfigBuilder setBannerWidth(float banner_width){
            this.banner_width = banner_width;
            return this;
        }

        public AdConfigBuilder setInteractionAdWidth(float interaction_ad_width) {
            this.interaction_ad_width = interaction_ad_width;
            return this;
        }

        public AdConfigBuilder setInteractionAdHeight(float interaction_ad_height){
            this.interaction_ad_height = interaction_ad_height;
            return this;
        }

        /**
         * interaction_interval_time 单位时间，秒钟
         */
        public AdConfigBuilder setInteractionIntervalTime(int interaction_interval_time){
            this.interaction_interval_time = interaction_interval_time;
            return this;
        }

        /**
         * banner_interval_time 单位时间，秒钟
         */
        public AdConfigBuilder setBannerIntervalTime(int banner_interval_time) {
            this.banner_interval_time = banner_interval_time;
            return this;
        }

        /**
         * splash_ad_time_out 毫秒
         */
        public AdConfigBuilder setSplashAdTimeOut(int splash_ad_time_out) {
            this.splash_ad_time_out = splash_ad_time_out;
            return this;
        }

        /**
         * Builds a new AdConfig from this builder each time it is called; pass the result to
         * initAdConfigWithListener.
         */
        public AdConfig builder(){
            return new AdConfig(this);
        }
        protected String getSplashId() {
            return splash_id;
        }

        protected String getBannerId() {
            return banner_id;
        }

        protected String getAdAppId() {
            return ad_app_id;
        }

        protected String getInterstitialId(){
            return interstitial_id;
        }

        protected String getFullVideoId() {
            return full_video_id;
        }

        protected String getRewardVideoId() {
            return reward_video_id;
        }

        protected String getExpressId(){
            return express_id;
        }

        protected float getBannerWidth() {
            return banner_width;
        }

        protected float getBannerHeight() {
            return banner_height;
        }

        protected float getInteractionAdWidth() {
            return interaction_ad_width;
        }

        protected float getInteractionAdHeight() {
            return interaction_ad_height;
        }

        protected int getInteractionIntervalTime(){
            return interaction_interval_time;
        }

        protected int getBannerIntervalTime(){
            return banner_interval_time;
        }

        protected int getSplashAdTimeOut(){
            return splash_ad_time_out;
        }
    }

    /**
     * 广告初始化监听器
     */
    public interface AdInitListener{
        void onSuccess();

        void fail(String msg);
    }
}
