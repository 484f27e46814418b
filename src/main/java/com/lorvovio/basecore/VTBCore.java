/*
 * Starts the ad module in two steps that may come in either order. preInit records the app version
 * code in Share and requests the remote ad config. When the config arrives it is saved through
 * PreferencesUtil, and it is passed to initADConfig only if init has already run. init sets the
 * shared static flag, reads the saved config and calls initADConfig at once. initADConfig returns
 * early when the app ID is empty or AdShowUtils reports INIT_ING or INIT_ED.
 */
package com.lorvovio.basecore;

import android.content.Context;
import android.util.Log;

import com.lorvovio.basecore.ad.AdConfig;
import com.lorvovio.basecore.ad.AdShowUtils;
import com.lorvovio.basecore.entity.AppAdConfig;
import com.lorvovio.basecore.utils.PreferencesUtil;
import com.lorvovio.basecore.utils.Share;

/**
 * 主工程快速开始主要接口
 */
public class VTBCore {

    /**
     * Set by init and read in the preInit callback: a config arriving after init is applied at
     * once, while one arriving earlier is only stored.
     */
    private static boolean isStartInit = false;

    /** 拉取广告配置并保存，若已调用init则初始化广告组件 */
    public static void preInit(Context context,String appid){
        int vercode = getAppVersionCode(context);
        Share.getInstance().setCurrentVercode(vercode);

        Log.d("basecore","preInit");

        Share.getInstance().getAppConfigData(appid, new Share.ShareDataRequestCallBack() {
            @Override
            public void onAppVariableDataRespone(AppAdConfig appAdConfig) {
                // Saving before the flag check lets a later init call load this config even when
                // init has not run yet.
                PreferencesUtil.setAppAdConfig(context,appAdConfig);
                if(isStartInit){
                    initADConfig(context,appAdConfig);
                    Log.d("basecore","preInit onAppVariableDataRespone");
                }
            }

            @Override
            public void onRequestFailed() {

            }
        });

    }

    /** 用已保存的配置初始化广告组件 */
    public static void init(Context context){
        // The flag is set before the null check, so a call with a null context still lets a later
        // preInit response start ad setup with preInit's context.
        isStartInit = true;

        if(context==null)return;

        Log.d("basecore","init");

        AppAdConfig appAdConfig = PreferencesUtil.getAppAdConfig(context);
        initADConfig(context, appAdConfig);
    }

    private static void initADConfig(Context context, AppAdConfig appAdConfig) {
        // A null or empty app ID, as in a default AppAdConfig whose appID is "", is treated as no
        // usable config.
        if(appAdConfig.getAppID() == null || appAdConfig.getAppID().isEmpty()){
            return;
        }

        AdShowUtils.AdInitStatus status = AdShowUtils.getInstance().getInitStatus();

        if( status == AdShowUtils.AdInitStatus.INIT_ED ||
                status == AdShowUtils.AdInitStatus.INIT_ING )return;

        Log.d("basecore","start init ad config");

        // The splash timeout goes in as AppAdConfig's seconds value; AdConfig multiplies the
        // builder's value by 1000, so the default 10 becomes 10000 ms.
        AdConfig adConfig = new AdShowUtils.AdConfigBuilder()
                                    .setAdAppId(appAdConfig.getAppID() )
                                    .setSplashId(appAdConfig.getSplashID())
                                    .setBannerId(appAdConfig.getBannerID())
                                    .setInterstitialId(appAdConfig.getInterstitialID())
                                    .setFullVideoId(appAdConfig.getFullVideoID())
                                    .setRewardVideoId(appAdConfig.getRewardID())
                                    .setExpressID(appAdConfig.getExpressId())
                                    .setSplashAdTimeOut(appAdConfig.getSplash_timeout())
                                    .builder();
        AdShowUtils.getInstance().initAdConfigWithListener(context, false, adConfig, new AdShowUtils.AdInitListener() {
            @Override
            public void onSuccess() {
                Log.d("VTBCore","Ad Config success");
            }

            @Override
            public void fail(String s) {
                Log.d("VTBCore","Ad Config failed error:"+s);
            }
        });
    }


    /** 获得当前版本的版本号 */
    public static int getAppVersionCode(Context ctx)
    {
        // Stays 0 when the package lookup throws; the exception is only logged.
        int versionCode=0;
        try
        {
            versionCode=ctx.getPackageManager().getPackageInfo(ctx.getPackageName(),0).versionCode;
        }
        catch (Exception e)
        {
            Log.e("VersionInfo","Exception",e);
        }
        return versionCode;
    }

}
