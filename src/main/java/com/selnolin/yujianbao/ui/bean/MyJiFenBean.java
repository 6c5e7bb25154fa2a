/*
 * Holds a points reply: a status code, a message and one nested object. That object has a
 * TuiJian_JiFen string, an int JiFen and a list of history entries, each with an int count, a date
 * string and a ShuoMing string.
 */
package com.selnolin.yujianbao.ui.bean;

import java.util.List;

/**
 * Answer of My_jifen: points and their history.
 */
public class MyJiFenBean {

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
         * A String, while JiFen is an int. Using it in arithmetic takes Integer.parseInt first,
         * which throws NumberFormatException on non-numeric text.
         */
        private String TuiJian_JiFen;
        /**
         * An int that reads 0 when never set. It is stored, not summed from the list entries
         * below.
         */
        private int JiFen;
        private List<ListBean> list;

        public String getTuiJian_JiFen() {
            return TuiJian_JiFen;
        }

        public void setTuiJian_JiFen(String TuiJian_JiFen) {
            this.TuiJian_JiFen = TuiJian_JiFen;
        }

        public int getJiFen() {
            return JiFen;
        }

        public void setJiFen(int JiFen) {
            this.JiFen = JiFen;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * An int that reads 0 when never set. Nothing here fixes its sign.
             */
            private int count;
            private String date;
            private String ShuoMing;

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getShuoMing() {
                return ShuoMing;
            }

            public void setShuoMing(String ShuoMing) {
                this.ShuoMing = ShuoMing;
            }
        }
    }
}
