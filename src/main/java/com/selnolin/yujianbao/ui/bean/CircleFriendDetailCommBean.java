/*
 * Models a two-level comment thread: the answer holds a list of DataBean top-level comments, each
 * with author name, date, text, avatar, a numeric c_id and a zi_list of ziCommList replies that
 * carry only a name and text. Replies hold no id or date of their own, so they are tied to a
 * comment only by sitting in its zi_list.
 */
package com.selnolin.yujianbao.ui.bean;

import java.util.List;

/**
 * Answer of Friends_Comment: comments on a circle post with their replies.
 */
public class CircleFriendDetailCommBean {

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

        private String uname;
        private String date;
        private String plinfo;
        private String ulogo;
        /**
         * c_id is the only identifier in the thread; a reply can be told apart from its siblings
         * only by its position in zi_list.
         */
        private int c_id;
        /**
         * Null until setZi_list runs, so a comment whose replies were never set has to be treated
         * like one with an empty list.
         */
        private List<ziCommList> zi_list;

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

        public int getC_id() {
            return c_id;
        }

        public void setC_id(int c_id) {
            this.c_id = c_id;
        }

        public List<ziCommList> getZi_list() {
            return zi_list;
        }

        public void setZi_list(List<ziCommList> zi_list) {
            this.zi_list = zi_list;
        }

        public static class ziCommList {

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
