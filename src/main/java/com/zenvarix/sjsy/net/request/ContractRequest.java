/*
 * Form fields for a loan lookup: loanId always, plus type when the two-argument constructor is
 * given a non-null one.
 */
package com.zenvarix.sjsy.net.request;

import java.io.Serializable;

public class ContractRequest extends BaseRequest implements Serializable {
    public String type;
    public String loanId;

    public ContractRequest(String loanId) {
        this.loanId = loanId;
    }

    public ContractRequest(String type, String loanId) {
        this.type = type;
        this.loanId = loanId;
    }
}
