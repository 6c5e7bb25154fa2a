/*
 * Stores one message-detail reply: a status code, a message and a single nested object holding a
 * title, a date and a body string.
 */
package com.selnolin.yujianbao.ui.bean;

/**
 * Answer of News_info / Push_info. N_info is HTML.
 */
public class MallMessageDetailBean {

    private String msgcode;
    private String msg;
    /**
     * A single object, not a list, that is null until set.
     */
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

        private String N_title;
        /**
         * A raw string, with no date parsing done here.
         */
        private String N_date;
        /**
         * Stored and returned as the same String; nothing here parses or escapes it.
         */
        private String N_info;

        public String getN_title() {
            return N_title;
        }

        public void setN_title(String N_title) {
            this.N_title = N_title;
        }

        public String getN_date() {
            return N_date;
        }

        public void setN_date(String N_date) {
            this.N_date = N_date;
        }

        public String getN_info() {
            return N_info;
        }

        public void setN_info(String N_info) {
            this.N_info = N_info;
        }
    }
}
