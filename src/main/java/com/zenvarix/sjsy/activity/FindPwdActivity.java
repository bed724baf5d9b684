package com.zenvarix.sjsy.activity;

/**
 * A title-only screen whose layout and 忘记密码 title come from TitleActivity.
 */
public class FindPwdActivity extends TitleActivity {

    public FindPwdActivity() {
        super("忘记密码");
    }
}
