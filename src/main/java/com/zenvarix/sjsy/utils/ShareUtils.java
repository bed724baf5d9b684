/*
 * Builds a plain-text send intent aimed at WeChat, carrying the stored user's invite code followed
 * by its image link.
 */
package com.zenvarix.sjsy.utils;

import android.content.Context;
import android.content.Intent;

import com.zenvarix.sjsy.data.UserEntity;

public class ShareUtils {

    /**
     * Sends the user's invite to WeChat.
     */
    public static void share(Context context) {
        UserEntity user = UserUtils.getUserInfo();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // With the package set, no app chooser appears; if WeChat is missing, startActivity
        // throws, so CommUtils.isWechatInstalled can be checked first.
        intent.setPackage(CommUtils.WECHAT);
        intent.putExtra(Intent.EXTRA_TEXT, "我在用手机速收，邀请码：" + user.inviteCode + " " + user.imgCodeUrl);
        context.startActivity(intent);
    }
}
