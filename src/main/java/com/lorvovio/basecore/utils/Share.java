/*
 * Fetches the app's remote configuration over HTTP, decrypts and parses it, and keeps the result
 * in one process-wide instance. A caller gets the instance with getInstance, may set
 * currentVercode, then calls getAppConfigData with an app id and a callback. OkHttp runs the
 * request off the calling thread and decrypts the body with AESDecrypt before Gson parses it. When
 * "code" is 0, the "data" object is copied field by field into configModel, and its nested
 * "adConfig" is copied into adConfig. Both objects are reused across requests, so any field that
 * arrives as JSON null keeps its earlier value.
 */
package com.lorvovio.basecore.utils;

import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvovio.basecore.entity.AppAdConfig;
import com.lorvovio.basecore.entity.AppConfigModel;
import com.lorvovio.basecore.utils.aes.AESDecrypt;

import java.io.IOException;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Share {
    /**
     * This instance is created on the first getInstance call. getInstance has no locking around
     * the check.
     */
    private static Share instance;
    public String TAG = Share.class.getSimpleName();
    private ShareDataRequestCallBack finishCallback;
    /**
     * These two fields are created eagerly, so their getters never return null, and the parse
     * methods update them in place.
     */
    private AppAdConfig adConfig = new AppAdConfig();
    private AppConfigModel configModel = new AppConfigModel();
    /**
     * This stays 0 until setCurrentVercode is called, and it is only read by isReview.
     */
    public int currentVercode = 0;

    private Share() {
    }

    public void setCurrentVercode(int currentVercode) {
        this.currentVercode = currentVercode;
    }

    /**
     * The check is inclusive. For example, with review_ver 12, a currentVercode of 12 gives true
     * and 11 gives false.
     */
    public boolean isReview() {
        return currentVercode >= configModel.getReview_ver();
    }

    /**
     * This returns the shared field itself, so a caller sees later parses write into the same
     * object.
     */
    public AppConfigModel getAppConfigModel() {
        return configModel;
    }

    public AppAdConfig getAppAdConfig() {
        return adConfig;
    }

    public static Share getInstance() {
        if (instance == null) {
            instance = new Share();
        }
        return instance;
    }

    /**
     * Two random UUIDs together are 72 characters. Removing the hyphens leaves 64 hex characters,
     * and the first len of them are kept. For example, len 16 gives 16 hex characters, while len
     * 65 or more returns "". A negative len makes substring throw.
     */
    public String GernerateIDStr(int len) {
        String str = "";
        if (len < 65) {
            UUID uuid1 = UUID.randomUUID();
            UUID uuid2 = UUID.randomUUID();
            str = uuid1.toString() + uuid2.toString();
            str = str.replaceAll("-", "");
            str = str.substring(0, len);
        }
        return str;
    }


    public void getAppConfigData(String appid, ShareDataRequestCallBack callBack) {
        finishCallback = callBack;
        // The system property "basecore.conf.url" points runs and tests at a server on this machine.
        String url = System.getProperty("basecore.conf.url", "https://app.example/a/conf/") + appid;
        Log.d("basecore", "getAppConfigData " + url);
        // A new client is built for every request.
        OkHttpClient client = new OkHttpClient();//创建okhttp对象
        Request request = new Request.Builder().url(url).get().build();//创建一个Request 设置url地址 方式时get
        Call call = client.newCall(request);//创建一个Call
        // enqueue returns at once. Both callback methods run on an OkHttp worker thread, not the
        // thread that called getAppConfigData.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(TAG, "onFailure: " + e.getMessage());
                // callBack may be null, in which case the result is only logged.
                if (callBack != null) {
                    callBack.onRequestFailed();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole body is read as one string and must decrypt to JSON text before
                // parsing.
                String result = AESDecrypt.decrypt(response.body().string());
                Log.d("basecore", "getAppConfigData onResponse: " + result);
                JsonParser parser = new JsonParser();
                JsonElement json = parser.parse(result);
                if (json.isJsonObject()) {

                    JsonObject obj = json.getAsJsonObject();
                    // A missing "code" key makes get return null, and the exception then skips
                    // both callback methods.
                    int rstCode = obj.get("code").getAsInt();
                    // Any code other than 0, or a top-level value that is not an object, falls
                    // through to onRequestFailed below.
                    if (rstCode == 0) {
                        JsonObject dataObj = obj.get("data").getAsJsonObject();
                        if (dataObj != null) {
                            // The returned model is ignored; the parse writes into the shared
                            // configModel and adConfig fields.
                            parserAppInfo(dataObj);
                            if (callBack != null) {
                                callBack.onAppVariableDataRespone(adConfig);
                            }
                            // This return keeps the failure callback below from also firing after
                            // a success.
                            return;
                        }
                    }
                }
                if (callBack != null) {
                    callBack.onRequestFailed();
                }
            }
        });
    }

    /**
     * Each listed key must be present in dataObj. An absent key makes get return null and
     * isJsonNull throw, while a key whose value is JSON null is skipped and keeps its earlier
     * value.
     */
    private AppConfigModel parserAppInfo(JsonObject dataObj) {
        if (configModel == null) {
            configModel = new AppConfigModel();
        }
        if (!dataObj.get("id").isJsonNull()) {
            configModel.setId(dataObj.get("id").getAsInt());
        }
        if (!dataObj.get("appid").isJsonNull()) {
            configModel.setAppid(dataObj.get("appid").getAsInt());
        }
        if (!dataObj.get("sub_type").isJsonNull()) {
            configModel.setSub_type(dataObj.get("sub_type").getAsInt());
        }
        if (!dataObj.get("promo_title").isJsonNull()) {
            configModel.setPromo_title(dataObj.get("promo_title").getAsString());
        }
        if (!dataObj.get("promo_image").isJsonNull()) {
            configModel.setPromo_image(dataObj.get("promo_image").getAsString());
        }
        if (!dataObj.get("review_ver").isJsonNull()) {
            configModel.setReview_ver(dataObj.get("review_ver").getAsInt());
        }
        if (!dataObj.get("trial_lan").isJsonNull()) {
            configModel.setTrial_lan(dataObj.get("trial_lan").getAsInt());
        }
        if (!dataObj.get("sub_op1").isJsonNull()) {
            configModel.setSub_op1(dataObj.get("sub_op1").getAsInt());
        }
        if (!dataObj.get("sub_op2").isJsonNull()) {
            configModel.setSub_op2(dataObj.get("sub_op2").getAsInt());
        }
        if (!dataObj.get("exp_text").isJsonNull()) {
            configModel.setExp_text(dataObj.get("exp_text").getAsString());
        }
        if (!dataObj.get("ad1").isJsonNull()) {
            configModel.setAd1(dataObj.get("ad1").getAsInt());
        }
        if (!dataObj.get("ad2").isJsonNull()) {
            configModel.setAd2(dataObj.get("ad2").getAsInt());
        }
        if (!dataObj.get("v_ad").isJsonNull()) {
            configModel.setV_ad(dataObj.get("v_ad").getAsInt());
        }
        if (!dataObj.get("p_ad").isJsonNull()) {
            configModel.setP_ad(dataObj.get("p_ad").getAsInt());
        }
        if (!dataObj.get("vip_ad").isJsonNull()) {
            configModel.setVip_ad(dataObj.get("vip_ad").getAsInt());
        }
        if (!dataObj.get("playtime_ad").isJsonNull()) {
            configModel.setPlaytime_ad(dataObj.get("playtime_ad").getAsInt());
        }
        if (!dataObj.get("ad_type").isJsonNull()) {
            configModel.setAd_type(dataObj.get("ad_type").getAsInt());
        }
        if (!dataObj.get("ad_script_free").isJsonNull()) {
            configModel.setAd_script_free(dataObj.get("ad_script_free").getAsInt());
        }
        if (!dataObj.get("splash_ad_click").isJsonNull()) {
            configModel.setSplash_ad_click(dataObj.get("splash_ad_click").getAsInt());
        }
        if (!dataObj.get("download_popup").isJsonNull()) {
            configModel.setDownload_popup(dataObj.get("download_popup").getAsInt());
        }
        if (!dataObj.get("web_status").isJsonNull()) {
            configModel.setWeb_status(dataObj.get("web_status").getAsInt());
        }
        if (!dataObj.get("created_at").isJsonNull()) {
            configModel.setCreated_at(dataObj.get("created_at").getAsString());
        }
        if (!dataObj.get("updated_at").isJsonNull()) {
            configModel.setUpdated_at(dataObj.get("updated_at").getAsString());
        }
        if (!dataObj.get("fav_time").isJsonNull()) {
            configModel.setFav_time(dataObj.get("fav_time").getAsInt());
        }
        if (!dataObj.get("web").isJsonNull()) {
            configModel.setWeb(dataObj.get("web").getAsString());
        }
        if (!dataObj.get("web_image").isJsonNull()) {
            configModel.setWeb_image(dataObj.get("web_image").getAsString());
        }
        if (!dataObj.get("adConfig").isJsonNull()) {
            // parseAdConfig returns the shared adConfig field, so after this line configModel's ad
            // config and getAppAdConfig() refer to the same object.
            AppAdConfig adConfig = parseAdConfig(dataObj.get("adConfig"));
            configModel.setAdConfig(adConfig);
        }
        return configModel;
    }

    private AppAdConfig parseAdConfig(JsonElement jsonElement) {
        if (adConfig == null) {
            adConfig = new AppAdConfig();
        }
        // getAsJsonObject throws if "adConfig" is not a JSON object, for example a string or an
        // array.
        JsonObject adObj = jsonElement.getAsJsonObject();
        if (adObj == null) {
            return adConfig;
        }

        // Every listed key must be present, as in parserAppInfo; JSON null values leave the
        // previous setting unchanged.
        if (!adObj.get("aid_app").isJsonNull()) {
            adConfig.setAppID(adObj.get("aid_app").getAsString());
        }
        if (!adObj.get("aid_splash").isJsonNull()) {
            adConfig.setSplashID(adObj.get("aid_splash").getAsString());
        }
        if (!adObj.get("aid_banner").isJsonNull()) {
            adConfig.setBannerID(adObj.get("aid_banner").getAsString());
        }
        if (!adObj.get("aid_interstitial").isJsonNull()) {
            adConfig.setInterstitialID(adObj.get("aid_interstitial").getAsString());
        }
        if (!adObj.get("aid_fullvideo").isJsonNull()) {
            adConfig.setFullVideoID(adObj.get("aid_fullvideo").getAsString());
        }
        if (!adObj.get("aid_rewardvideo").isJsonNull()) {
            adConfig.setRewardID(adObj.get("aid_rewardvideo").getAsString());
        }
        if (!adObj.get("aid_express").isJsonNull()) {
            adConfig.setExpressId(adObj.get("aid_express").getAsString());
        }
        if (!adObj.get("aid_splash_timeout").isJsonNull()) {
            adConfig.setSplash_timeout(adObj.get("aid_splash_timeout").getAsInt());
        }
        if (!adObj.get("status").isJsonNull()) {
            adConfig.setStatus(adObj.get("status").getAsInt());
        }
        if (!adObj.get("ad_type").isJsonNull()) {
            adConfig.setAd_type(adObj.get("ad_type").getAsInt());
        }
        return adConfig;
    }

    /**
     * Each request calls at most one of these methods. If parsing throws inside onResponse,
     * neither one is called.
     */
    public interface ShareDataRequestCallBack {
        void onAppVariableDataRespone(AppAdConfig adConfig);

        void onRequestFailed();
    }
}
