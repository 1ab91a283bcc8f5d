/*
 * Holds one server answer as a status code, a message and a payload of type T. The fields have no
 * setters here, so whatever builds the object fills them.
 */
package com.braretro.msgstream.mvp.model.http.response;

/**
 * The server's answer: code 200 on success, otherwise msg tells what went wrong.
 */
public class HttpResponse<T> {
    /**
     * Compare getCode() with this value to tell success from a refusal.
     */
    public static final int SUCCESS = 200;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
