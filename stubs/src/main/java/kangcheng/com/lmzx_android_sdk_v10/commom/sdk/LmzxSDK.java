// Stand-in for the LmzxSDK interface of the LiMu credit-data SDK.
package kangcheng.com.lmzx_android_sdk_v10.commom.sdk;

import android.content.Context;

public interface LmzxSDK {
    void setEnv(Context context, String url);

    void init(Context context, String apiKey, String uid, String callBackUrl);

    void showResult(Context context, boolean show);

    void setAgreeText(Context context, String text);

    void registEvent(Object subscriber);
}
