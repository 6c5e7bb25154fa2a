/*
 * Holds a reply whose data is a single string, MySign, alongside the status code and message; all
 * fields are plain properties with no checks.
 */
package com.selnolin.yujianbao.ui.bean;

/**
 * Answer of ZhiFuBao_pay: MySign is the signed order string for PayTask.
 */
public class ZfbBean {

    private String msgcode;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Passed on whole; nothing here splits or checks the string.
         */
        private String MySign;

        public String getMySign() {
            return MySign;
        }

        public void setMySign(String MySign) {
            this.MySign = MySign;
        }
    }
}
