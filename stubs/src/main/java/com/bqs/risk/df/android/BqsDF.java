// Stand-in for the BqsDF of the BaiQiShi device-risk SDK: makes a local token key, gathers nothing.
package com.bqs.risk.df.android;

import android.content.Context;
import java.util.UUID;

public class BqsDF {
    private static String tokenKey;

    public static void initialize(Context context, BqsParams params) {
        tokenKey = params.partnerId + "-" + UUID.randomUUID();
    }

    public static void commitContactsAndCallRecords(boolean contacts, boolean callRecords) {
    }

    public static void commitLocation() {
    }

    public static String getTokenKey() {
        return tokenKey;
    }
}
