/*
 * A mutable payment order with one public String field per parameter and a matching setter for
 * each. The setters only assign, so setting a field directly has the same effect. No field has a
 * default, so any field never set stays null.
 */
package com.zenvarix.sjsy.data;

/**
 * A payment order; its public fields are what BaseHelper signs and sends.
 */
public class PayOrder {
    public String busi_partner;
    public String no_order;
    public String dt_order;
    public String name_goods;
    public String notify_url;
    public String sign_type;
    public String valid_order;
    public String user_id;
    public String id_no;
    public String acct_name;
    /**
     * A String, so the amount keeps exactly the text format the caller gives it.
     */
    public String money_order;
    public String card_no;
    public String risk_item;
    public String oid_partner;
    /**
     * Kept with the other fields, so it is set like any of them, through its setter or directly.
     */
    public String sign;

    public void setBusi_partner(String busi_partner) {
        this.busi_partner = busi_partner;
    }

    public void setNo_order(String no_order) {
        this.no_order = no_order;
    }

    public void setDt_order(String dt_order) {
        this.dt_order = dt_order;
    }

    public void setName_goods(String name_goods) {
        this.name_goods = name_goods;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }

    public void setSign_type(String sign_type) {
        this.sign_type = sign_type;
    }

    public void setValid_order(String valid_order) {
        this.valid_order = valid_order;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setId_no(String id_no) {
        this.id_no = id_no;
    }

    public void setAcct_name(String acct_name) {
        this.acct_name = acct_name;
    }

    public void setMoney_order(String money_order) {
        this.money_order = money_order;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public void setRisk_item(String risk_item) {
        this.risk_item = risk_item;
    }

    public void setOid_partner(String oid_partner) {
        this.oid_partner = oid_partner;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
