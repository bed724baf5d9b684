package com.zenvarix.sjsy.net.request;

/**
 * phone and password are sent as form fields when set.
 */
public class RegisterRequest extends BaseRequest {
    public String phone;
    public String password;
}
