package com.zenvarix.sjsy.activity;

/**
 * A title-only screen whose layout and 交易明细 title come from TitleActivity.
 */
public class TradeDetailActivity extends TitleActivity {

    public TradeDetailActivity() {
        super("交易明细");
    }
}
