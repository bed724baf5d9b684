package com.zenvarix.sjsy.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.base.BaseActivity;
import com.zenvarix.sjsy.data.WalletEntity;

/**
 * 提现: shows the wallet amount handed in as "obj".
 */
public class TiXianActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_text;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleTxt("提现");
        WalletEntity wallet = (WalletEntity) getIntent().getSerializableExtra("obj");
        if (wallet != null) {
            ((TextView) findViewById(R.id.content_tv)).setText("可提现金额：" + wallet.walletMoney);
        }
    }

    @Override
    protected void loadData() {
    }
}
