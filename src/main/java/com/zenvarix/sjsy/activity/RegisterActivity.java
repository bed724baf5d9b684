package com.zenvarix.sjsy.activity;

/**
 * A title-only screen whose layout and 注册 title come from TitleActivity.
 */
public class RegisterActivity extends TitleActivity {

    public RegisterActivity() {
        super("注册");
    }
}
