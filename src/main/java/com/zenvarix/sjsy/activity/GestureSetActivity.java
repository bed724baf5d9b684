package com.zenvarix.sjsy.activity;

/**
 * A title-only screen whose layout and 设置手势密码 title come from TitleActivity.
 */
public class GestureSetActivity extends TitleActivity {

    public GestureSetActivity() {
        super("设置手势密码");
    }
}
