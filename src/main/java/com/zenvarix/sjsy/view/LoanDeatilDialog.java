/*
 * A plain Dialog whose only content is one padded TextView with a loan's figures, one labelled
 * line per field, built once from the LoanEntity given.
 */
package com.zenvarix.sjsy.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.zenvarix.sjsy.data.LoanEntity;

/**
 * The loan's amounts and dates.
 */
public class LoanDeatilDialog extends Dialog {

    public LoanDeatilDialog(Context context, LoanEntity loan) {
        super(context);
        setTitle("借款详情");
        TextView textView = new TextView(context);
        // Padding values are raw pixels, not dp.
        textView.setPadding(48, 32, 48, 32);
        // Values are joined as they stand, so a field left null shows as "null"; the text does not
        // change if the entity changes afterwards.
        textView.setText("回购总额：" + loan.totalAmount
                + "\n已付金额：" + loan.loanMoney
                + "\n应付金额：" + loan.pay
                + "\n回购日期：" + loan.loanDate
                + "\n回购到期日：" + loan.returndateStr
                + "\n逾期天数：" + loan.expireday);
        setContentView(textView);
    }
}
