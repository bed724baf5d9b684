/*
 * The same order fields as PayOrder minus sign_type, valid_order and sign, as public Strings with
 * no setters.
 */
package com.zenvarix.sjsy.data;

public class PaymentEntity {
    public String busi_partner;
    public String no_order;
    public String dt_order;
    public String name_goods;
    public String notify_url;
    public String user_id;
    public String id_no;
    public String acct_name;
    public String money_order;
    public String card_no;
    public String risk_item;
    public String oid_partner;
}
