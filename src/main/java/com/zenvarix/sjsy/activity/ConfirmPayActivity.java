/*
 * Reuses the single-text layout under the 确认付款 title and fills its one text view from the
 * launching intent's "ContblId" extra.
 */
package com.zenvarix.sjsy.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.zenvarix.sjsy.R;

/**
 * 确认付款: shows the contract id handed in as "ContblId".
 */
public class ConfirmPayActivity extends TitleActivity {

    public ConfirmPayActivity() {
        super("确认付款");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_text;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Runs first so the title bar gets its text; a missing "ContblId" extra is null and shows
        // as the word null after the label.
        super.initView(savedInstanceState);
        ((TextView) findViewById(R.id.content_tv)).setText("合同编号：" + getIntent().getStringExtra("ContblId"));
    }
}
