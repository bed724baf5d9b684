/*
 * Fixes each subclass's title: the constructor stores it, initView writes it into layout_title's
 * title bar, and the data and load hooks are empty.
 */
package com.zenvarix.sjsy.activity;

import android.os.Bundle;

import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.base.BaseActivity;

/**
 * A screen of which only the title bar is in this build.
 */
public abstract class TitleActivity extends BaseActivity {

    private final String mTitle;

    protected TitleActivity(String title) {
        mTitle = title;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.layout_title;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Silently skipped when a subclass layout lacks title_tv.
        setTitleTxt(mTitle);
    }

    @Override
    protected void loadData() {
    }
}
