/*
 * One loan's fields; Serializable so LoanRecordActivity can pass it to the detail screen in a
 * Bundle. Amounts are floats, while reFundMoney stays a String.
 */
package com.zenvarix.sjsy.data;

import java.io.Serializable;

public class LoanEntity implements Serializable {
    public String loanId;
    public String contblId;
    public String deviceName;
    public String versionNumber;
    public float totalAmount;
    public float loanMoney;
    public float pay;
    public String status;
    public String loanDate;
    public String returndateStr;
    public String expireday;
    public String reFundDate;
    public String reFundMoney;
}
