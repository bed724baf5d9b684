/*
 * Shows short toasts through the application context; showNetErr shows one fixed network-error
 * message.
 */
package com.zenvarix.sjsy.utils;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

public class ToastUtils {

    public static void showToast(String msg) {
        Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showNetErr() {
        showToast("网络异常，请稍后重试");
    }
}
