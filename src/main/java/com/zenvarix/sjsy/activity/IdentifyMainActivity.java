package com.zenvarix.sjsy.activity;

/**
 * A title-only screen whose layout and 身份认证 title come from TitleActivity.
 */
public class IdentifyMainActivity extends TitleActivity {

    public IdentifyMainActivity() {
        super("身份认证");
    }
}
