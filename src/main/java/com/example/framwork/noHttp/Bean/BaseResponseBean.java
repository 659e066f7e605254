package com.example.framwork.noHttp.Bean;

/**
 * A server reply: code 1 is success; data is the reply's data as JSON text.
 */
public class BaseResponseBean {
    private int code;
    private String msg;
    private String data;

    public BaseResponseBean(int code, String msg, String data) {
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

    public boolean isSuccess() {
        return code == 1;
    }
}
