/*
 * Stores a like-toggle reply: a status code, a message and one nested object with a single int.
 */
package com.selnolin.yujianbao.ui.bean;

/**
 * Answer of W_Zan: Is_Zan > 0 when now liked.
 */
public class MineZanBean {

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
         * An int, so it reads 0 when never set. Under the rule above, that reads as not liked, the
         * same as a reply saying 0.
         */
        private int Is_Zan;

        public int getIs_Zan() {
            return Is_Zan;
        }

        public void setIs_Zan(int Is_Zan) {
            this.Is_Zan = Is_Zan;
        }
    }
}
