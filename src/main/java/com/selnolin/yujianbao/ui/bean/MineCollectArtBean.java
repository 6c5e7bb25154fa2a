/*
 * Holds a collected-posts reply: a status code, a message and a list of post entries. Each entry
 * has an int id, author logo and nick strings, title and text strings, a date string and three int
 * counters. Nothing here checks or converts values.
 */
package com.selnolin.yujianbao.ui.bean;

import java.util.List;

/**
 * Answer of My_Collect type 1: collected circle posts. The date is in the field data.
 */
public class MineCollectArtBean {

    private String msgcode;
    private String msg;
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
         * An int, read as 0 if never set.
         */
        private int P_id;
        private String U_logo;
        /**
         * Spelled U_Nick with a capital N, giving getU_Nick. LoginUserBean spells its field U_nick
         * (getU_nick), so the two do not match by name.
         */
        private String U_Nick;
        private String a_title;
        private String info;
        /**
         * This String named data is inside DataBean and is separate from the outer class's List
         * field data. The outer getData returns the list, while the inner getData returns this
         * string.
         */
        private String data;
        /**
         * The three counters are ints and read 0 when never set. They are stored as given, with no
         * check that they are non-negative.
         */
        private int sc_count;
        private int pl_count;
        private int zancount;

        public int getP_id() {
            return P_id;
        }

        public void setP_id(int P_id) {
            this.P_id = P_id;
        }

        public String getU_logo() {
            return U_logo;
        }

        public void setU_logo(String U_logo) {
            this.U_logo = U_logo;
        }

        public String getU_Nick() {
            return U_Nick;
        }

        public void setU_Nick(String U_Nick) {
            this.U_Nick = U_Nick;
        }

        public String getA_title() {
            return a_title;
        }

        public void setA_title(String a_title) {
            this.a_title = a_title;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public int getSc_count() {
            return sc_count;
        }

        public void setSc_count(int sc_count) {
            this.sc_count = sc_count;
        }

        public int getPl_count() {
            return pl_count;
        }

        public void setPl_count(int pl_count) {
            this.pl_count = pl_count;
        }

        public int getZancount() {
            return zancount;
        }

        public void setZancount(int zancount) {
            this.zancount = zancount;
        }
    }
}
