package com.zenvarix.sjsy.data;

/**
 * A type with no fields, so its instances carry no data.
 */
public class LoanMoneyEntity {
}
