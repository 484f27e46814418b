/*
 * Stores three groups of app settings in separate private SharedPreferences files and reads them
 * back with fixed defaults: a privacy-consent flag, a permission-request flag and the ad
 * configuration. Each setter writes with commit(), which blocks until the write finishes, so a
 * getter called right after sees the new value. The two boolean flags both use the key "type", but
 * they live in different files and do not overwrite each other. The ad configuration is flattened
 * into one entry per field, keyed by AppAdConfig's constants.
 */
package com.lorvovio.basecore.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorvovio.basecore.entity.AppAdConfig;

public class PreferencesUtil {
    /**
     * 设置隐私协议是否同意
     * @param context
     * @param type
     */
    public static void  setArgeePrivacy(Context context, boolean type){
        // The file name must match the one in getArgeePrivacy, or the stored flag will never be
        // read back.
        SharedPreferences sharedPreferences=context.getSharedPreferences("argee_privacy",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();//获取编辑器
        editor.putBoolean("type",type);
        // commit() returns whether the write succeeded; that result is discarded here, so a failed
        // write goes unnoticed.
        editor.commit();//提交修改
    }

    public static boolean getArgeePrivacy(Context context){
        SharedPreferences sharedPreferences= context.getSharedPreferences("argee_privacy",Context.MODE_PRIVATE);
        // The default of false means a fresh install reads as not agreed until setArgeePrivacy
        // stores a value.
        return sharedPreferences.getBoolean("type",false);// 读取
    }

    /**
     * 设置权限申请状态
     * @param context
     * @param type
     */
    public static void  setAppPermissionStatus(Context context, boolean type){
        // This is a separate file from the privacy flag, so the shared key "type" holds an
        // independent value here.
        SharedPreferences sharedPreferences=context.getSharedPreferences("PermissionStatus",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();//获取编辑器
        editor.putBoolean("type",type);
        editor.commit();//提交修改
    }

    public static boolean getAppPermissionStatus(Context context){
        SharedPreferences sharedPreferences= context.getSharedPreferences("PermissionStatus",Context.MODE_PRIVATE);
        // Reads false until setAppPermissionStatus has been called at least once.
        return sharedPreferences.getBoolean("type",false);// 读取
    }

    /**
     * 保存广告配置信息
     * @param adConfig
     */
    public static void setAppAdConfig(Context context,AppAdConfig adConfig){
        // adConfig must not be null, because the first getter call below would throw a
        // NullPointerException.
        SharedPreferences sharedPreferences=context.getSharedPreferences("app_ad_config",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString(AppAdConfig.AD_ID,adConfig.getAppID());
        editor.putString(AppAdConfig.SPLASH_ID,adConfig.getSplashID());
        editor.putString(AppAdConfig.BANNER_ID,adConfig.getBannerID());
        editor.putString(AppAdConfig.INTERSTITIAL_ID,adConfig.getInterstitialID());
        editor.putString(AppAdConfig.EXPRESS_ID,adConfig.getExpressId());
        editor.putString(AppAdConfig.FULLVIDEO_ID,adConfig.getFullVideoID());
        editor.putString(AppAdConfig.REWARD_ID,adConfig.getRewardID());
        // Ad type and splash timeout are stored as ints, and the other seven fields are stored as
        // strings.
        editor.putInt(AppAdConfig.ADTYPE,adConfig.getAd_type());
        editor.putInt(AppAdConfig.SPLASH_TIMEOUT,adConfig.getSplash_timeout());
        editor.commit();
    }

    public static AppAdConfig getAppAdConfig(Context context){
        // A new object is built on every call, so changing it does not touch the stored values.
        // For example, with nothing saved yet, every ID reads "", ad type reads 1 and the splash
        // timeout reads 5.
        AppAdConfig appAdConfig=new AppAdConfig();
        SharedPreferences sharedPreferences=context.getSharedPreferences("app_ad_config",Context.MODE_PRIVATE);
        appAdConfig.setAppID(sharedPreferences.getString(AppAdConfig.AD_ID,""));
        appAdConfig.setSplashID(sharedPreferences.getString(AppAdConfig.SPLASH_ID,""));
        appAdConfig.setBannerID(sharedPreferences.getString(AppAdConfig.BANNER_ID,""));
        appAdConfig.setFullVideoID(sharedPreferences.getString(AppAdConfig.FULLVIDEO_ID,""));
        appAdConfig.setInterstitialID(sharedPreferences.getString(AppAdConfig.INTERSTITIAL_ID,""));
        appAdConfig.setRewardID(sharedPreferences.getString(AppAdConfig.REWARD_ID,""));
        appAdConfig.setExpressId(sharedPreferences.getString(AppAdConfig.EXPRESS_ID,""));
        appAdConfig.setAd_type(sharedPreferences.getInt(AppAdConfig.ADTYPE,1));
        appAdConfig.setSplash_timeout(sharedPreferences.getInt(AppAdConfig.SPLASH_TIMEOUT,5));
        return appAdConfig;
    }
}
