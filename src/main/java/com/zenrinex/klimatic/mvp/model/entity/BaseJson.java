package com.zenrinex.klimatic.mvp.model.entity;

/**
 * 服务器返回的公共数据: success, code, message. The payload is declared by each subclass.
 */
public class BaseJson {
    private boolean success;
    private int code;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
