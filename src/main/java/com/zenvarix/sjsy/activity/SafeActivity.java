package com.zenvarix.sjsy.activity;

/**
 * A title-only screen whose layout and 安全中心 title come from TitleActivity.
 */
public class SafeActivity extends TitleActivity {

    public SafeActivity() {
        super("安全中心");
    }
}
