/*
 * Holds a message-list reply: a status code, a message and a list of entries. Each entry has an
 * int id, a date string, a title and an int read flag.
 */
package com.selnolin.yujianbao.ui.bean;

import java.util.List;

/**
 * Answer of NewsList; Isred 0 when unread.
 */
public class MallMessageBean {

    private String msgcode;
    private String msg;
    /**
     * Null, not empty, until setData runs.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Kept as an int, so it reads 0 if never set.
         */
        private int N_id;
        private String N_date;
        private String N_title;
        /**
         * Because an int defaults to 0, an entry whose flag was never set reads as unread under
         * the rule above.
         */
        private int Isred;

        public int getN_id() {
            return N_id;
        }

        public void setN_id(int N_id) {
            this.N_id = N_id;
        }

        public String getN_date() {
            return N_date;
        }

        public void setN_date(String N_date) {
            this.N_date = N_date;
        }

        public String getN_title() {
            return N_title;
        }

        public void setN_title(String N_title) {
            this.N_title = N_title;
        }

        public int getIsred() {
            return Isred;
        }

        public void setIsred(int Isred) {
            this.Isred = Isred;
        }
    }
}
