/*
 * Holds one answer as a code, a message and a nested DataBean that carries a single count. Each
 * accessor reads or writes its field directly, with no checks or conversion.
 */
package com.selnolin.yujianbao.ui.bean;

/**
 * Answer of Shar_HongBao.
 */
public class PaySucceedBean {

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
         * This is a primitive int, so a DataBean whose setter was never called reports 0 rather
         * than an absent value.
         */
        private int allcount;

        public int getAllcount() {
            return allcount;
        }

        public void setAllcount(int allcount) {
            this.allcount = allcount;
        }
    }
}
