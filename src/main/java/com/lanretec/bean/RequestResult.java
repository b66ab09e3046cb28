/*
 * Immutable once built: AppUtils.parseRequestResult creates it and callers read code, msg and
 * data. data is null when the server sent none or sent JSON null, so check it before parsing.
 */
package com.lanretec.bean;

/**
 * The server's envelope {code, msg, data}. data is kept as text: JSON text for an object or an
 * array, the plain text for a string.
 */
public class RequestResult {

    private int code;
    private String msg;
    private String data;

    public RequestResult(int code, String msg, String data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
