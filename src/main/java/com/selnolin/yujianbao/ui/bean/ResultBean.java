/*
 * One envelope class serves any data shape: the caller picks T, and msgcode and msg stay beside it
 * unchanged.
 */
package com.selnolin.yujianbao.ui.bean;

/**
 * The answer envelope with its data typed by the caller.
 */
public class ResultBean<T> {

    private String msgcode;
    private String msg;
    /**
     * T is erased at runtime, so the real type of data comes only from the caller's declaration,
     * for example ResultBean<TokenBean.DataBean>.
     */
    private T data;

    public String getMsgcode() {
        return msgcode;
    }

    public void setMsgcode(String msgcode) {
        this.msgcode = msgcode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
