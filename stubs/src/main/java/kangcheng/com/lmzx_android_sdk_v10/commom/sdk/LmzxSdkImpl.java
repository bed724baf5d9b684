// Stand-in for the LmzxSdkImpl of the LiMu credit-data SDK: keeps its settings and posts events to @Subscribe methods.
package kangcheng.com.lmzx_android_sdk_v10.commom.sdk;

import android.content.Context;
import android.support.test.espresso.core.deps.guava.eventbus.Subscribe;
import java.lang.reflect.Method;
import java.util.LinkedHashSet;
import java.util.Set;

public class LmzxSdkImpl implements LmzxSDK {
    private static final LmzxSdkImpl INSTANCE = new LmzxSdkImpl();
    public String env, apiKey, uid, callBackUrl, agreeText;
    public boolean showResult;
    public final Set<Object> subscribers = new LinkedHashSet<>();

    public static LmzxSdkImpl getInstance() {
        return INSTANCE;
    }

    public void setEnv(Context context, String url) {
        env = url;
    }

    public void init(Context context, String apiKey, String uid, String callBackUrl) {
        this.apiKey = apiKey;
        this.uid = uid;
        this.callBackUrl = callBackUrl;
    }

    public void showResult(Context context, boolean show) {
        showResult = show;
    }

    public void setAgreeText(Context context, String text) {
        agreeText = text;
    }

    public void registEvent(Object subscriber) {
        subscribers.add(subscriber);
    }

    public void post(Object event) {
        try {
            for (Object s : subscribers)
                for (Method m : s.getClass().getMethods())
                    if (m.isAnnotationPresent(Subscribe.class) && m.getParameterCount() == 1 && m.getParameterTypes()[0].isInstance(event))
                        m.invoke(s, event);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
