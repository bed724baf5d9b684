package com.zenvarix.sjsy.data;

/**
 * A contact's name and phone number, both public and mutable.
 */
public class ContactInfo {
    public String name;
    public String phone;

    public ContactInfo(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }
}
