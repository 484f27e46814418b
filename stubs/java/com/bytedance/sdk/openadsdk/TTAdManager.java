/*
 * Stand-in for the ad SDK (an ad service, not rebuilt here): only the members that
 * com.lorvovio.basecore.ad.AdShowUtils calls. Initialisation succeeds and every ad load answers
 * onError (no ad), so each caller goes on without an ad.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class TTAdManager {
    /** Error code and message of every load: no ad to show. */
    public static final int NO_AD = 20001;
    public static final String NO_AD_MSG = "no ad";

    /** The code id of every load asked for, in order: what a caller can check it reached. */
    public final List<String> requestedCodeIds = new ArrayList<>();

    public String getSDKVersion() {
        return "stand-in";
    }

    public TTAdNative createAdNative(Context context) {
        // Each load logs its code id and calls onError before returning; the SDK answers after its
        // request.
        return new TTAdNative() {
            @Override
            public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
                requestedCodeIds.add(adSlot.getCodeId());
                listener.onError(NO_AD, NO_AD_MSG);
            }

            @Override
            public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
                requestedCodeIds.add(adSlot.getCodeId());
                listener.onError(NO_AD, NO_AD_MSG);
            }

            @Override
            public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
                requestedCodeIds.add(adSlot.getCodeId());
                listener.onError(NO_AD, NO_AD_MSG);
            }

            @Override
            public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
                requestedCodeIds.add(adSlot.getCodeId());
                listener.onError(NO_AD, NO_AD_MSG);
            }
        };
    }
}
