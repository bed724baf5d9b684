/*
 * A title-only screen: TitleActivity supplies its layout and the 支付宝支付 title.
 */
package com.zenvarix.sjsy.activity;

public class AlipayActivity extends TitleActivity {

    public AlipayActivity() {
        super("支付宝支付");
    }
}
