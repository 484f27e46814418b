/*
 * Stand-in for the ad SDK (an ad service, not rebuilt here): only the members that
 * com.lorvovio.basecore.ad.AdShowUtils calls. Initialisation succeeds and every ad load answers
 * onError (no ad), so each caller goes on without an ad.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
