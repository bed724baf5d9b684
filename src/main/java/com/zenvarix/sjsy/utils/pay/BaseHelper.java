/*
 * Helpers for payment requests. It converts between objects and JSON with fastjson and org.json,
 * builds the canonical field string an order is signed over, and shows a simple alert dialog.
 * sortParam relies on fastjson's serialization of the order, so only the fields fastjson writes
 * take part.
 */
package com.zenvarix.sjsy.utils.pay;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.TreeMap;

public class BaseHelper {

    public static String toJSONString(Object obj) {
        return JSON.toJSONString(obj);
    }

    /**
     * The fields to sign: sorted k=v pairs joined by '&', without sign and empty values.
     */
    public static String sortParam(Object order) {
        StringBuilder content = new StringBuilder();
        // The order goes to JSON and back into a map, then into a TreeMap for ascending key order;
        // for example {sign:x, b:2, a:1, c:""} gives "a=1&b=2".
        for (Map.Entry<String, Object> entry : new TreeMap<>(JSON.parseObject(toJSONString(order))).entrySet()) {
            String value = String.valueOf(entry.getValue());
            if (!"sign".equals(entry.getKey()) && !TextUtils.isEmpty(value)) {
                // The '&' is added only before the second and later pairs, so there is no leading
                // or trailing separator.
                content.append(content.length() == 0 ? "" : "&").append(entry.getKey()).append('=').append(value);
            }
        }
        return content.toString();
    }

    public static JSONObject string2JSON(String str) {
        try {
            return new JSONObject(str);
        } catch (JSONException e) {
            // Text that is not a JSON object, such as "[1]", gives an empty JSONObject instead of
            // an exception.
            return new JSONObject();
        }
    }

    public static void showDialog(Context context, String title, String msg, int icon) {
        // A null listener on the positive button makes it just close the dialog.
        new AlertDialog.Builder(context).setIcon(icon).setTitle(title).setMessage(msg)
                .setPositiveButton("确定", null).show();
    }
}
