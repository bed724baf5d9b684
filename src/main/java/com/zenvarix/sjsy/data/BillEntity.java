/*
 * Payload whose accounts list LoanRecordActivity turns into rows.
 */
package com.zenvarix.sjsy.data;

import java.util.List;

public class BillEntity {
    public List<LoanEntity> accounts;
}
