package com.zenvarix.sjsy.net.request;

/**
 * Sends a single type form field, set at construction.
 */
public class TypeRequest extends BaseRequest {
    public String type;

    public TypeRequest(String type) {
        this.type = type;
    }
}
