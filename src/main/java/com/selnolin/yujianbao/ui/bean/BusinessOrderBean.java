/*
 * Holds a three-level answer: a status code and message at the top, a list of DataBean entries,
 * and in each entry a list of ProListBean lines with a logo, title, price and count. Every level
 * is a plain mutable bean whose getters hand back the stored reference, so a list read through
 * getData or getProList is the same object the bean keeps.
 */
package com.selnolin.yujianbao.ui.bean;

import java.util.List;

/**
 * A shop's orders (read by the business order adapters).
 */
public class BusinessOrderBean {

    /**
     * msgcode is kept as a String, so checking a status means comparing text with equals, not ==.
     */
    private String msgcode;
    private String msg;
    /**
     * Stays null until setData runs, so callers must check it before iterating.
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

        private List<ProListBean> ProList;

        public List<ProListBean> getProList() {
            return ProList;
        }

        public void setProList(List<ProListBean> ProList) {
            this.ProList = ProList;
        }

        public static class ProListBean {

            private String P_logo;
            private String P_title;
            private double OP_Price;
            /**
             * Price and count are stored separately as a double and an int; the bean computes no
             * line total from them.
             */
            private int OP_count;

            public String getP_logo() {
                return P_logo;
            }

            public void setP_logo(String P_logo) {
                this.P_logo = P_logo;
            }

            public String getP_title() {
                return P_title;
            }

            public void setP_title(String P_title) {
                this.P_title = P_title;
            }

            public double getOP_Price() {
                return OP_Price;
            }

            public void setOP_Price(double OP_Price) {
                this.OP_Price = OP_Price;
            }

            public int getOP_count() {
                return OP_count;
            }

            public void setOP_count(int OP_count) {
                this.OP_count = OP_count;
            }
        }
    }
}
