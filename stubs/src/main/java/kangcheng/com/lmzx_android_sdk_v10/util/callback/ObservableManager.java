// Stand-in for the ObservableManager of the LiMu credit-data SDK: records the answers the app hands back.
package kangcheng.com.lmzx_android_sdk_v10.util.callback;

import java.util.HashMap;
import java.util.Map;

public class ObservableManager {
    private static final ObservableManager INSTANCE = new ObservableManager();
    public final Map<String, Object> done = new HashMap<>();

    public static ObservableManager getInstance() {
        return INSTANCE;
    }

    public Object doLogic(String function, Object params) {
        done.put(function, params);
        return params;
    }
}
