package com.zenvarix.sjsy.net.request;

/**
 * token and bizType become form fields; unset ones are left out.
 */
public class LiMuInitRequest extends BaseRequest {
    public String token;
    public String bizType;
}
