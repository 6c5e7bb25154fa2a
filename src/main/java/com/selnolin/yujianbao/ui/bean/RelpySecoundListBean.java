/*
 * Holds one DataBean, not a list. It carries a comment's author name, date, text and logo, plus a
 * list of PinglunBean entries, each a name and a text. Accessors pass references through
 * unchanged, so getPinglun returns the stored list itself.
 */
package com.selnolin.yujianbao.ui.bean;

import java.util.List;

/**
 * Answer of Zi_Friends_Comment: a comment and its replies.
 */
public class RelpySecoundListBean {

    private String msgcode;
    private String msg;
    /**
     * data is a single object, unlike the list-shaped answers. It stays null until setData runs.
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

    /**
     * DataBean is a static nested class and can be created without a RelpySecoundListBean
     * instance.
     */
    public static class DataBean {

        private String uname;
        private String date;
        private String plinfo;
        private String ulogo;
        /**
         * pinglun is null until it is set, and an empty list is a different case from null. Loop
         * over it only after a null check.
         */
        private List<PinglunBean> pinglun;

        public String getUname() {
            return uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getPlinfo() {
            return plinfo;
        }

        public void setPlinfo(String plinfo) {
            this.plinfo = plinfo;
        }

        public String getUlogo() {
            return ulogo;
        }

        public void setUlogo(String ulogo) {
            this.ulogo = ulogo;
        }

        public List<PinglunBean> getPinglun() {
            return pinglun;
        }

        public void setPinglun(List<PinglunBean> pinglun) {
            this.pinglun = pinglun;
        }

        /**
         * PinglunBean is nested two levels deep and static, so it is built as new
         * RelpySecoundListBean.DataBean.PinglunBean() with no outer instance.
         */
        public static class PinglunBean {

            /**
             * Each reply carries only a name and a text, with no date or logo of its own.
             */
            private String zi_name;
            private String zi_info;

            public String getZi_name() {
                return zi_name;
            }

            public void setZi_name(String zi_name) {
                this.zi_name = zi_name;
            }

            public String getZi_info() {
                return zi_info;
            }

            public void setZi_info(String zi_info) {
                this.zi_info = zi_info;
            }
        }
    }
}
