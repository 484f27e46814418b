/*
 * Stand-in for the ad SDK (an ad service, not rebuilt here): only the members that
 * com.lorvovio.basecore.ad.AdShowUtils calls. Initialisation succeeds and every ad load answers
 * onError (no ad), so each caller goes on without an ad.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static boolean initSuccess;
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        // Always succeeds; the real SDK can call fail.
        initSuccess = true;
        if (callback != null) {
            callback.success();
        }
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }
}
