/*
 * Stand-in for the ad SDK (an ad service, not rebuilt here): only the members that
 * com.lorvovio.basecore.ad.AdShowUtils calls. Initialisation succeeds and every ad load answers
 * onError (no ad), so each caller goes on without an ad.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int DOWNLOAD_TYPE_NO_POPUP = 0;
    int DOWNLOAD_TYPE_POPUP = 1;
    int INTERACTION_TYPE_DOWNLOAD = 4;
    int VERTICAL = 1;

    enum RitScenes {
        CUSTOMIZE_SCENES,
        GAME_GIFT_BONUS
    }
}
