/*
 * Holds one loan fee entry as public text fields, with no behaviour.
 */
package com.zenvarix.sjsy.data;

public class LoanFeeListBean {
    public String loanMoney;
    public String productId;
    public String liquidated;
    public String loanDay;
    public String repayDay;
    public String value;

}
