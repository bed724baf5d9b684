/*
 * Prepares process-wide state before any screen starts: it initializes the utility library, loads
 * the constant JSON from a raw resource into Constant, and then points the update manager at
 * Constant.UPDATE.
 */
package com.zenvarix.sjsy.base;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.Utils;
import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.constant.Constant;

import ezy.boost.update.UpdateManager;

import java.io.IOException;
import java.io.InputStream;

public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        // Before any activity: MainActivity's static fields read these at class load.
        try (InputStream in = getResources().openRawResource(R.raw.constant)) {
            Constant.setConstantJson(JSON.<JSONObject>parseObject(in, JSONObject.class));
        } catch (IOException e) {
            // A failing read aborts startup rather than leaving Constant unset.
            throw new IllegalStateException(e);
        }
        // Placed after the load so Constant is set up before this value is read.
        UpdateManager.setUrl(Constant.UPDATE);
    }
}
