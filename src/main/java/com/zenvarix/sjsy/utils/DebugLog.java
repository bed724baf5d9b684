/*
 * Writes info-level messages to logcat under the fixed tag "sjsy".
 */
package com.zenvarix.sjsy.utils;

import android.util.Log;

public class DebugLog {

    public static void i(String msg) {
        Log.i("sjsy", msg);
    }
}
