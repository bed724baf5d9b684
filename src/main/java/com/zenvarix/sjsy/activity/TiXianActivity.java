/*
 * Shows, on the single-text layout under the 提现 title, the wallet amount from the "obj" extra;
 * without that extra the text view keeps its layout text.
 */
package com.zenvarix.sjsy.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.data.WalletEntity;

/**
 * 提现: shows the wallet amount handed in as "obj".
 */
public class TiXianActivity extends TitleActivity {

    public TiXianActivity() {
        super("提现");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_text;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        WalletEntity wallet = (WalletEntity) getIntent().getSerializableExtra("obj");
        // walletMoney is a float, so 12.5 prints as 12.5 and 100 prints as 100.0 after the label.
        if (wallet != null) {
            ((TextView) findViewById(R.id.content_tv)).setText("可提现金额：" + wallet.walletMoney);
        }
    }
}
