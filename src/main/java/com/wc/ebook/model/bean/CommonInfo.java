package com.wc.ebook.model.bean;

/**
 * Base of every server answer: code 200 means success; msg carries the server's message
 * otherwise.
 */
public class CommonInfo {

    public int code;
    public String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
