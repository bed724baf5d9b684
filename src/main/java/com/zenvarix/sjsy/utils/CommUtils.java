/*
 * Independent static helpers, most of them reaching the system through the application context
 * from Utils.getApp(), so callers need no Activity. They cover contacts, a hex SHA-1, mapping a
 * credit function index to its biz type, the device name, opening the dialer with the service
 * number, and checking for WeChat. No state is shared between them.
 */
package com.zenvarix.sjsy.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.blankj.utilcode.util.Utils;
import com.zenvarix.sjsy.constant.Constant;
import com.zenvarix.sjsy.data.ContactInfo;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class CommUtils {

    /**
     * Package name checked by isWechatInstalled and also used by ShareUtils to aim its send
     * intent.
     */
    public static final String WECHAT = "com.tencent.mm";

    /**
     * The credit SDK's function codes, in order, as the biz types the server knows.
     */
    private static final String[] FUNCTIONS = {"yunyingshang", "taobao", "jingdong", "gongjijin", "shebao", "yanghang", "xuexin"};

    /**
     * The phone's contacts, or null when the provider answers nothing (no permission).
     */
    public static List<ContactInfo> getAllContact() {
        // The projection puts the name at column 0 and the number at column 1, which the loop
        // reads by index; Phone rows are per number, so a contact with two numbers gives two
        // entries.
        Cursor cursor = Utils.getApp().getContentResolver().query(Phone.CONTENT_URI,
                new String[]{Phone.DISPLAY_NAME, Phone.NUMBER}, null, null, null);
        if (cursor == null) {
            return null;
        }
        List<ContactInfo> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            list.add(new ContactInfo(cursor.getString(0), cursor.getString(1)));
        }
        cursor.close();
        return list;
    }

    public static String getSha1(Context context, String str) {
        try {
            StringBuilder hex = new StringBuilder();
            // Each digest byte becomes two lowercase hex digits, so the result is always 40
            // characters; byte 0x0a gives "0a" and a negative byte such as -1 gives "ff".
            for (byte b : MessageDigest.getInstance("SHA-1").digest(str.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            // SHA-1 and UTF-8 must exist on every Java platform, so this branch is not expected to
            // run.
            throw new IllegalStateException(e);
        }
    }

    public static String getFuction(int function) {
        // An out-of-range index such as -1 or 7 gives "" instead of throwing; index 1 gives
        // "taobao".
        return function >= 0 && function < FUNCTIONS.length ? FUNCTIONS[function] : "";
    }

    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * Dials the customer service number.
     */
    public static void contactKF() {
        // The number is read from Constant under "ServerPhone" at each call; ACTION_DIAL only
        // fills in the dialer and does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Constant.getConstantByKey("ServerPhone")));
        // Needed because the activity is started from the application context, not from an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(intent);
    }

    public static boolean isWechatInstalled() {
        try {
            // Throws NameNotFoundException when the package is absent; the returned info itself is
            // not used.
            Utils.getApp().getPackageManager().getPackageInfo(WECHAT, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
