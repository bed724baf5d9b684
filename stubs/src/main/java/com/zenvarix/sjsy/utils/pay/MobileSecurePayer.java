// Stand-in for the MobileSecurePayer of the LianLian payment plug-in: every payment ends as cancelled by the user.
package com.zenvarix.sjsy.utils.pay;

import android.app.Activity;
import android.os.Handler;

public class MobileSecurePayer {
    public boolean payAuth(String content, Handler handler, int what, Activity activity, boolean isTestMode) {
        handler.obtainMessage(what, "{\"ret_code\":\"1006\",\"ret_msg\":\"用户中途取消支付\"}").sendToTarget();
        return true;
    }
}
