// Stand-in for the SignEvent of the LiMu credit-data SDK: a string the app must sign.
package kangcheng.com.lmzx_android_sdk_v10.bean;

public class SignEvent {
    private final String signStr;

    public SignEvent(String signStr) {
        this.signStr = signStr;
    }

    public String getSignStr() {
        return signStr;
    }
}
