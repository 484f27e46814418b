/*
 * Holds ad unit IDs, banner and interaction ad sizes, two interval times and the splash timeout
 * for the ad module. Its only constructor copies every value from an AdShowUtils.AdConfigBuilder,
 * so each declared initial value is always replaced by what the builder returns. The splash
 * timeout is the one value converted on the way in, from seconds to milliseconds; all others are
 * copied unchanged. Setters allow later changes, with no checks on range or null.
 */
package com.lorvovio.basecore.ad;

/**
 * 广告设置
 */
public class AdConfig {

    private String adAppId = "";
    private String splashId = "";
    private String interstitialId = "";
    private String bannerId = "";
    private String fullVideoId = "";
    private String rewardVideoId = "";
    private String expressId = "";

    /**
     * These sizes and the intervals below are overwritten in the constructor, so a builder that
     * returns zero yields zero here, not these numbers.
     */
    private float bannerWidth = 600f;
    private float bannerHeight = 90f;
    private float interactionAdWidth = 300f;
    private float interactionAdHeight = 450f;
    private int interactionIntervalTime = 150;
    private int bannerIntervalTime = 180;

    /**
     * Stored in milliseconds, while the builder supplies seconds.
     */
    private int splashAdTimeOut = 3000;//ms

    public AdConfig(AdShowUtils.AdConfigBuilder builder) {

        adAppId = builder.getAdAppId();
        splashId = builder.getSplashId();
        bannerId = builder.getBannerId();
        interstitialId = builder.getInterstitialId();
        fullVideoId = builder.getFullVideoId();
        rewardVideoId = builder.getRewardVideoId();
        expressId = builder.getExpressId();

        bannerHeight = builder.getBannerHeight();
        bannerWidth = builder.getBannerWidth();
        interactionAdWidth = builder.getInteractionAdWidth();
        interactionAdHeight = builder.getInteractionAdHeight();
        interactionIntervalTime = builder.getInteractionIntervalTime();
        bannerIntervalTime = builder.getBannerIntervalTime();
        // Example: a builder value of 3 gives 3000 ms. The int product wraps for any value above
        // 2147483 seconds, since no bound is checked.
        splashAdTimeOut = builder.getSplashAdTimeOut() * 1000; //传过来是秒（S)要变成毫秒
    }

    public float getBannerWidth() {
        return bannerWidth;
    }

    public float getBannerHeight() {
        return bannerHeight;
    }

    public float getInteractionAdWidth() {
        return interactionAdWidth;
    }

    public float getInteractionAdHeight() {
        return interactionAdHeight;
    }

    public int getInteractionIntervalTime() {
        return interactionIntervalTime;
    }

    public int getBannerIntervalTime() {
        return bannerIntervalTime;
    }

    public int getSplashAdTimeOut() {
        return splashAdTimeOut;
    }

    public String getAdAppId() {
        return adAppId;
    }

    public void setAdAppId(String adAppId) {
        this.adAppId = adAppId;
    }

    public String getSplashId() {
        return splashId;
    }

    public void setSplashId(String splashId) {
        this.splashId = splashId;
    }

    public String getInterstitialId() {
        return interstitialId;
    }

    public void setInterstitialId(String interstitialId) {
        this.interstitialId = interstitialId;
    }

    public String getBannerId() {
        return bannerId;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public String getFullVideoId() {
        return fullVideoId;
    }

    public void setFullVideoId(String fullVideoId) {
        this.fullVideoId = fullVideoId;
    }

    public String getRewardVideoId() {
        return rewardVideoId;
    }

    public void setRewardVideoId(String rewardVideoId) {
        this.rewardVideoId = rewardVideoId;
    }

    public String getExpressId() {
        return expressId;
    }

    public void setExpressId(String expressId) {
        this.expressId = expressId;
    }

    public void setBannerWidth(float bannerWidth) {
        this.bannerWidth = bannerWidth;
    }

    public void setBannerHeight(float bannerHeight) {
        this.bannerHeight = bannerHeight;
    }

    public void setInteractionAdWidth(float interactionAdWidth) {
        this.interactionAdWidth = interactionAdWidth;
    }

    public void setInteractionAdHeight(float interactionAdHeight) {
        this.interactionAdHeight = interactionAdHeight;
    }

    public void setInteractionIntervalTime(int interactionIntervalTime) {
        this.interactionIntervalTime = interactionIntervalTime;
    }

    public void setBannerIntervalTime(int bannerIntervalTime) {
        this.bannerIntervalTime = bannerIntervalTime;
    }

    /**
     * Takes milliseconds directly, unlike the constructor, which multiplies the builder's seconds
     * by 1000.
     */
    public void setSplashAdTimeOut(int splashAdTimeOut) {
        this.splashAdTimeOut = splashAdTimeOut;
    }
}
