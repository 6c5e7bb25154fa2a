/*
 * Holds msgcode, msg and a single DataBean with one info string.
 */
package com.selnolin.yujianbao.ui.bean;

/**
 * Answer of W_ZhuanTi_each. info is HTML.
 */
public class TheoryDetailBean {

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
         * info is stored as given, with no escaping or check, and reads null until it is set.
         */
        private String info;

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }
    }
}
