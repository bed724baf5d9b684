package com.zenvarix.sjsy.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.base.BaseActivity;

/**
 * 确认付款: shows the contract id handed in as "ContblId".
 */
public class ConfirmPayActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_text;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleTxt("确认付款");
        ((TextView) findViewById(R.id.content_tv)).setText("合同编号：" + getIntent().getStringExtra("ContblId"));
    }

    @Override
    protected void loadData() {
    }
}
