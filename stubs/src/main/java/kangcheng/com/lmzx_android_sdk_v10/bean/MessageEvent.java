// Stand-in for the MessageEvent of the LiMu credit-data SDK: a result code, token and function.
package kangcheng.com.lmzx_android_sdk_v10.bean;

public class MessageEvent {
    private final String code, token;
    private final int function;

    public MessageEvent(String code, String token, int function) {
        this.code = code;
        this.token = token;
        this.function = function;
    }

    public String getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }

    public int getFunction() {
        return function;
    }
}
