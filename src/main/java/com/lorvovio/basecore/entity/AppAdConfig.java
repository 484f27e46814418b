/*
 * Carries one ad configuration: a status flag, an ad type, the app ID, one unit ID per ad format
 * and a splash timeout, each with a plain getter and setter. VTBCore saves and reloads it through
 * PreferencesUtil and copies its IDs and timeout into an AdShowUtils.AdConfigBuilder. The static
 * strings are key names that are public and not final, so any code can reassign them.
 */
package com.lorvovio.basecore.entity;

/**
 * 广告设置
 */
public class AppAdConfig {

    public static String AD_ID = "ad_id";
    public static String SPLASH_ID = "splash_id";
    public static String SPLASH_TIMEOUT = "splash_timeout";

    public static String BANNER_ID = "banner_id";
    public static String REWARD_ID = "reward_id";
    public static String FULLVIDEO_ID = "fullvideo_id";
    public static String INTERSTITIAL_ID = "interstitial_id";
    public static String EXPRESS_ID = "express_id";
    public static String ADTYPE = "ad_type";


    /**
     * Neither status nor ad_type is read by VTBCore when it builds the ad config; only the IDs and
     * the timeout are copied.
     */
    private int status = 1;//是否可用
    private int ad_type = 1;//广告类型
    /**
     * All ID strings start empty rather than null; an empty appID makes VTBCore skip ad setup
     * entirely.
     */
    private String appID = "";//APPID
    private String splashID = "";//开屏广告id
    private String bannerID = "";//banner广告id
    private String interstitialID = "";//插屏广告id
    private String fullVideoID = "";//全屏视频广告id
    private String rewardID = "";//激励视频广告id
    private String expressId = "";//express
    /**
     * In seconds: VTBCore passes it to the builder and AdConfig multiplies by 1000, so the default
     * 10 becomes 10000 ms.
     */
    private int splash_timeout = 10;//开屏广告超时

    public String getAppID() {
        return appID;
    }

    public void setAppID(String app) {
        this.appID = app;
    }

    public String getSplashID() {
        return splashID;
    }

    public void setSplashID(String splash) {
        this.splashID = splash;
    }

    public String getBannerID() {
        return bannerID;
    }

    public void setBannerID(String bannerID) {
        this.bannerID = bannerID;
    }

    public String getInterstitialID() {
        return interstitialID;
    }

    public void setInterstitialID(String interstitial) {
        this.interstitialID = interstitial;
    }

    public String getRewardID() {
        return rewardID;
    }

    public void setRewardID(String rewardID) {
        this.rewardID = rewardID;
    }

    public int getSplash_timeout() {
        return splash_timeout;
    }

    public void setSplash_timeout(int splash_timeout) {
        this.splash_timeout = splash_timeout;
    }

    public String getExpressId() {
        return expressId;
    }

    public void setExpressId(String expressId) {
        this.expressId = expressId;
    }

    public String getFullVideoID() {
        return fullVideoID;
    }

    public void setFullVideoID(String fullVideoID) {
        this.fullVideoID = fullVideoID;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getAd_type() {
        return ad_type;
    }

    public void setAd_type(int ad_type) {
        this.ad_type = ad_type;
    }


}
