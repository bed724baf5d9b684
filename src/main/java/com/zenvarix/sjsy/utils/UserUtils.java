/*
 * Stores the logged-in user as fastjson text under one SPUtils key. Being logged in means that key
 * holds a user, and NetManager reads the user's id from it for each request.
 */
package com.zenvarix.sjsy.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.zenvarix.sjsy.data.UserEntity;

/**
 * The logged-in user, kept as JSON in SPUtils. The phone saved at login ("phone") outlives a logout.
 */
public class UserUtils {

    private static final String KEY_USER = "user";

    public static void saveUser(UserEntity user) {
        SPUtils.getInstance().put(KEY_USER, JSON.toJSONString(user));
    }

    public static UserEntity getUserInfo() {
        String json = SPUtils.getInstance().getString(KEY_USER);
        // A missing or empty value gives null; otherwise every call parses the text again into a
        // new UserEntity.
        return TextUtils.isEmpty(json) ? null : JSON.parseObject(json, UserEntity.class);
    }

    public static boolean isLogin() {
        return getUserInfo() != null;
    }

    public static String getPhone() {
        // Read here but never written by this class.
        return SPUtils.getInstance().getString("phone");
    }

    public static void logout() {
        SPUtils.getInstance().remove(KEY_USER);
    }
}
