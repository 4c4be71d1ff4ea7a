package com.dorvimex.mvvm.http;

/**
 * The server's reply: a code, a message and the data. Code 200 means success.
 */
public class BaseResponse<T> {
    public static final int CODE_OK = 200;

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public boolean isOk() {
        return code == CODE_OK;
    }
}
