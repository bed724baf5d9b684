package com.zenvarix.sjsy.net.request;

/**
 * Sends a single id form field, set at construction.
 */
public class IdRequest extends BaseRequest {
    public String id;

    public IdRequest(String id) {
        this.id = id;
    }
}
