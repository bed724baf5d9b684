/*
 * A generic server reply: a success flag, a message and a payload of type T.
 */
package com.zenvarix.sjsy.base;

public class BaseResponse<T> {
    public boolean success;
    public String msg;
    public T obj;
}
