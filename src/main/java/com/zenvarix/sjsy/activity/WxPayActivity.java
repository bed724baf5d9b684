package com.zenvarix.sjsy.activity;

/**
 * A title-only screen whose layout and 微信支付 title come from TitleActivity.
 */
public class WxPayActivity extends TitleActivity {

    public WxPayActivity() {
        super("微信支付");
    }
}
