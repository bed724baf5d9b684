/*
 * Opens a page in a WebView: startActivity packs a title and URL into the intent, initView shows
 * the title and loadData loads the URL. Subclasses such as ContractActivity override loadData to
 * fetch the page differently while keeping this title handling.
 */
package com.zenvarix.sjsy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.base.BaseActivity;

public class WebViewActivity extends BaseActivity {

    public static void startActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing "title" extra leaves the title text set to null.
        setTitleTxt(getIntent().getStringExtra("title"));
    }

    /**
     * Runs after initView, so the title is set before the page starts loading.
     */
    @Override
    protected void loadData() {
        ((WebView) findViewById(R.id.web_view)).loadUrl(getIntent().getStringExtra("url"));
    }
}
