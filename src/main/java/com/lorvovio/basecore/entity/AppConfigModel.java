/*
 * Holds an app's full remote configuration: integer flags and counts, text fields, timestamps kept
 * as strings, an advanced settings object and three separate AppAdConfig objects. Each property is
 * a field with a plain getter and setter and no logic, so values are exactly what the caller or
 * deserializer puts in. Accessor names keep the fields' underscores, so JavaBeans property names
 * derived from them match the field names; getSub_type gives sub_type.
 */
package com.lorvovio.basecore.entity;

/**
 * 应用配置实体，用作接口接收
 */
public class AppConfigModel {

    /**
     * An instance made with the no-argument constructor starts with these defaults, so an unset
     * value reads as its default, for example ad1 reads 1 and download_popup reads 0.
     */
    private int id = 0;//整形型
    private int appid = 0;//整形型
    private int sub_type = 0;//整形型
    /**
     * String fields start non-null, and getters return non-null values until a setter is given
     * null.
     */
    private String promo_title = "";//字符型
    private String promo_image = "";//字符型
    private int review_ver = 0;//整形型
    private int trial_lan = 1;//整形型
    private int sub_op1 = 100;//整形型
    private int sub_op2 = 100;//整形型
    /**
     * The only string field with a non-empty default.
     */
    private String exp_text = "立即体验";//字符型

    private int ad1 = 1;//整形型
    private int ad2 = 1;//整形型
    private int v_ad = 5;//整形型
    private int p_ad = 5;//整形型
    private int vip_ad = 1;//整形型
    private int playtime_ad = 1;//整形型
    private int ad_type = 1;//整形型
    private int ad_script_free = 1;//整形型
    private int splash_ad_click = 1;//整形型
    private int download_popup = 0;//整形型
    private int web_status = 0;//整形型
    /**
     * Kept as raw strings; nothing here parses or checks their format.
     */
    private String created_at = "";//字符型
    private String updated_at = "";//字符型
    private int fav_time = 5;//整形型
    private String web = "";//字符型
    private String web_image = "";//字符型

    /**
     * Starts null, unlike the scalar fields, so callers must check getAdvanced before using it.
     */
    private AdvancedConfig advanced;//高级设置

    /**
     * Three independent AppAdConfig slots, all null until set; nothing here chooses between them.
     */
    private AppAdConfig adConfig = null;//广告配置
    private AppAdConfig gmConfig = null;//gm ad配置
    private AppAdConfig ksConfig = null;//ks ad配置

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAppid() {
        return appid;
    }

    /**
     * The parameter is named app_id but assigns the appid field.
     */
    public void setAppid(int app_id) {
        this.appid = app_id;
    }

    public int getSub_type() {
        return sub_type;
    }

    public void setSub_type(int sub_type) {
        this.sub_type = sub_type;
    }

    public String getPromo_title() {
        return promo_title;
    }

    public void setPromo_title(String promo_title) {
        this.promo_title = promo_title;
    }

    public String getPromo_image() {
        return promo_image;
    }

    public void setPromo_image(String promo_image) {
        this.promo_image = promo_image;
    }

    public int getReview_ver() {
        return review_ver;
    }

    public void setReview_ver(int review_ver) {
        this.review_ver = review_ver;
    }

    public int getTrial_lan() {
        return trial_lan;
    }

    public void setTrial_lan(int trial_lan) {
        this.trial_lan = trial_lan;
    }

    public int getSub_op1() {
        return sub_op1;
    }

    public void setSub_op1(int sub_op1) {
        this.sub_op1 = sub_op1;
    }

    public int getSub_op2() {
        return sub_op2;
    }

    public void setSub_op2(int sub_op2) {
        this.sub_op2 = sub_op2;
    }

    public String getExp_text() {
        return exp_text;
    }

    public void setExp_text(String exp_text) {
        this.exp_text = exp_text;
    }

    public int getAd1() {
        return ad1;
    }

    public void setAd1(int ad1) {
        this.ad1 = ad1;
    }

    public int getAd2() {
        return ad2;
    }

    public void setAd2(int ad2) {
        this.ad2 = ad2;
    }

    public int getV_ad() {
        return v_ad;
    }

    public void setV_ad(int v_ad) {
        this.v_ad = v_ad;
    }

    public int getP_ad() {
        return p_ad;
    }

    public void setP_ad(int p_ad) {
        this.p_ad = p_ad;
    }

    public int getVip_ad() {
        return vip_ad;
    }

    public void setVip_ad(int vip_ad) {
        this.vip_ad = vip_ad;
    }

    public int getPlaytime_ad() {
        return playtime_ad;
    }

    public void setPlaytime_ad(int playtime_ad) {
        this.playtime_ad = playtime_ad;
    }

    public int getAd_type() {
        return ad_type;
    }

    public void setAd_type(int ad_type) {
        this.ad_type = ad_type;
    }

    public int getAd_script_free() {
        return ad_script_free;
    }

    public void setAd_script_free(int ad_script_free) {
        this.ad_script_free = ad_script_free;
    }

    public int getSplash_ad_click() {
        return splash_ad_click;
    }

    public void setSplash_ad_click(int splash_ad_click) {
        this.splash_ad_click = splash_ad_click;
    }

    public int getDownload_popup() {
        return download_popup;
    }

    public void setDownload_popup(int download_popup) {
        this.download_popup = download_popup;
    }

    public int getWeb_status() {
        return web_status;
    }

    public void setWeb_status(int web_status) {
        this.web_status = web_status;
    }

    public AdvancedConfig getAdvanced() {
        return advanced;
    }

    /**
     * Stores the reference as given, so later changes to the passed object show through the
     * getter; the AppAdConfig setters below behave the same way.
     */
    public void setAdvanced(AdvancedConfig advanced) {
        this.advanced = advanced;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public int getFav_time() {
        return fav_time;
    }

    public void setFav_time(int fav_time) {
        this.fav_time = fav_time;
    }

    public String getWeb() {
        return web;
    }

    public void setWeb(String web) {
        this.web = web;
    }

    public String getWeb_image() {
        return web_image;
    }

    public void setWeb_image(String web_image) {
        this.web_image = web_image;
    }

    public AppAdConfig getAdConfig() {
        return adConfig;
    }

    /**
     * Accepts null, which puts the slot back in its initial state.
     */
    public void setAdConfig(AppAdConfig adConfig) {
        this.adConfig = adConfig;
    }

    public AppAdConfig getGmConfig() {
        return gmConfig;
    }

    public void setGmConfig(AppAdConfig gmConfig) {
        this.gmConfig = gmConfig;
    }

    public AppAdConfig getKsConfig() {
        return ksConfig;
    }

    /**
     * Like the other two slots, ksConfig is not linked to adConfig or gmConfig; setting one leaves
     * the others unchanged.
     */
    public void setKsConfig(AppAdConfig ksConfig) {
        this.ksConfig = ksConfig;
    }
}
