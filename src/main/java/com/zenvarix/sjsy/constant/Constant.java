/*
 * Holds app-wide values: endpoint addresses built from one configurable base, payment type codes,
 * and a JSON map of server-supplied settings that screens read by key.
 */
package com.zenvarix.sjsy.constant;

import com.alibaba.fastjson.JSONObject;
import com.zenvarix.sjsy.manager.NetManager;
import com.zenvarix.sjsy.net.api.ApiService;

public class Constant {

    /**
     * Read once, when the class loads, from the sjsy.base system property, with the default as
     * fallback; every address below is built from it.
     */
    public static final String BASE = System.getProperty("sjsy.base", "https://api.service.example/");
    public static final String BASEHTTP = BASE;
    public static final String BASE_API = BASE + "mobileRestful/";

    public static final String limuSDKCallBack = BASE_API + "limuSDKCallBack";
    public static final String UPDATE = BASE_API + "getAndroidVersion";

    protected static ApiService mApiService;
    protected static NetManager mNetManager;


    private static JSONObject constantJson = null;

    public static void setConstantJson(JSONObject json) {
        constantJson = json;
    }

    /**
     * Returns "" both before setConstantJson has stored a map and when the key is absent, so
     * callers can pass the result straight to setText.
     */
    public static String getConstantByKey(String key) {
        String result = "";
        if (constantJson != null) {
            result = constantJson.getString(key);
            if (result == null) {
                result = "";
            }
        }
        return result;
    }

    public static String BaiQiShi_TokenKey;
    public static final String TYPE_ALIPAY = "alipayQRCode";
    public static final String TYPE_WX = "wechatQRCode";
    public static final String TYPE_LIMU = "0";

    public static final String LOAN_CREDIT = "LOAN_CREDIT";
    public static final String SERVICE_CREDIT = "SERVICE_CREDIT";
}
