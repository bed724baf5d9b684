package com.zenvarix.sjsy.activity;

/**
 * A title-only screen whose layout and 意见反馈 title come from TitleActivity.
 */
public class FeedBackActivity extends TitleActivity {

    public FeedBackActivity() {
        super("意见反馈");
    }
}
