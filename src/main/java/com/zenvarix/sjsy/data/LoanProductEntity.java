/*
 * Holds a loan product response: two amounts as floats, a success flag and message, and lists of
 * products, uses, amounts and fee entries.
 */
package com.zenvarix.sjsy.data;

import java.util.List;

public class LoanProductEntity {

    public float totalAmount;
    public float leftCreditMoney;
    public String applyMoneyCount;
    public String creditMoney;
    public boolean success;
    public String msg;
    public List<ProductEntity> productList;
    public List<LoanUseEntity> loanuses;
    public List<LoanMoneyEntity> loanMoneyList;
    public List<LoanFeeListBean> loanFeeList;

}
