/*
 * Robolectric tests of the ad helper's gates: no requests before init, per-type switches in the
 * config model, review mode and the time between banner and interstitial requests. The shared
 * requested list collects the code ids the ad manager is asked for, and events collects what the
 * callers are told, so each test checks both sides. Setup resets the singletons so the config
 * model starts fresh for every test.
 */
package com.lorvovio.basecore.ad;

import static com.prilania.vtbbookkeeping.TestSupport.resetSingletons;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.lorvovio.basecore.entity.AppConfigModel;
import com.lorvovio.basecore.utils.Share;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdShowUtilsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FrameLayout container = new FrameLayout(activity);
    /**
     * Shared with every other test through the ad manager, so setup clears it.
     */
    private final List<String> requested = TTAdSdk.getAdManager().requestedCodeIds;
    /**
     * Records "main" when the splash lets the caller go on, and "close" or "error" from the reward
     * listener.
     */
    private final List<String> events = new ArrayList<>();
    private AdShowUtils ads;

    @Before
    public void freshSingletons() throws Exception {
        resetSingletons(Share.class, AdShowUtils.class);
        requested.clear();
        ads = AdShowUtils.getInstance();
    }

    private void init() {
        // Ids are plain words so the requested list shows which ad type asked; no listener is
        // passed.
        ads.initAdConfigWithListener(activity, false, new AdShowUtils.AdConfigBuilder()
                .setAdAppId("app").setSplashId("splash").setBannerId("banner").setRewardVideoId("reward")
                .setInterstitialId("interstitial")
                .builder(), null);
        // Init is expected to be done by the time the call returns, not later.
        assertEquals(AdShowUtils.AdInitStatus.INIT_ED, ads.getInitStatus());
    }

    /**
     * Asks for a splash, a banner and a reward ad in that order, so a full pass requests "splash",
     * "banner", "reward".
     */
    private void showAll() {
        ads.loadSplashAd(activity, container, () -> events.add("main"));
        ads.loadBannerAd(activity, "tag", container);
        ads.loadRewardVideoAd(activity, new AdShowUtils.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdVideoBarClick() {
            }

            @Override
            public void onAdClose() {
                events.add("close");
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onSkippedVideo() {
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
            }

            @Override
            public void onAdLoadError() {
                events.add("error");
            }
        });
    }

    @Test
    public void withoutConfigNothingIsAskedAndTheCallersGoOn() {
        // Before init nothing is requested, but the splash still calls through and the reward
        // reports an error.
        showAll();
        assertTrue(requested.isEmpty());
        assertEquals(List.of("main", "error"), events);
    }

    @Test
    public void gatesOfTheConfig() {
        AppConfigModel config = Share.getInstance().getAppConfigModel();
        // Review version 2 with version code 1 keeps review mode off, so every ad type may be
        // asked for.
        config.setReview_ver(2);
        Share.getInstance().setCurrentVercode(1);
        init();
        showAll();
        assertEquals(List.of("splash", "banner", "reward"), requested);
        // Even with requests made, the splash still lets the caller go on and the reward listener
        // hears an error.
        assertEquals(List.of("main", "error"), events);

        requested.clear();
        // With both switches set to 0 nothing is requested, not even the splash.
        config.setAd1(0);
        config.setAd2(0);
        showAll();
        assertTrue(requested.toString(), requested.isEmpty());

        config.setAd1(1);
        config.setAd2(1);
        // A version code equal to the review version turns review mode on.
        Share.getInstance().setCurrentVercode(2);
        showAll();
        ads.loadFullScreenVideoAd(activity, "full", TTAdConstant.VERTICAL, null);
        assertEquals("review mode lets only the splash through", List.of("splash"), requested);
        // Events pile up across the three passes, one "main" and one "error" each, so every caller
        // goes on even when blocked.
        assertEquals(List.of("main", "error", "main", "error", "main", "error"), events);
    }

    @Test
    public void bannerAndInterstitialWaitOutTheirIntervals() {
        Share.getInstance().getAppConfigModel().setReview_ver(2);
        Share.getInstance().setCurrentVercode(1);
        init();
        // The helper keeps its last request times in this preferences file, so writing them fakes
        // earlier requests.
        SharedPreferences shown = activity.getSharedPreferences("AD_CONFIG_INFO", Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        // Requests 60 seconds ago are too recent: neither the banner nor the interstitial is asked
        // for.
        shown.edit().putLong("LOAD_BANNER", now - 60_000).putLong("LOAD_CHAPIN", now - 60_000).commit();
        ads.loadBannerAd(activity, "tag", container);
        ads.loadInterstitialAD(activity, "key");
        assertTrue(requested.toString(), requested.isEmpty());

        // At 180 seconds for the banner and 150 for the interstitial both go, so each gap lies
        // between 60 seconds and those values.
        shown.edit().putLong("LOAD_BANNER", now - 180_000).putLong("LOAD_CHAPIN", now - 150_000).commit();
        ads.loadBannerAd(activity, "tag", container);
        ads.loadInterstitialAD(activity, "key");
        assertEquals(List.of("banner", "interstitial"), requested);
    }
}
