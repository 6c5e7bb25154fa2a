/*
 * Carries a product list answer: msgcode, msg and a List of DataBean, each with an int id, a
 * title, a price, two int counts and a logo string. Accessors pass values straight through, and
 * getData returns the stored list itself.
 */
package com.selnolin.yujianbao.ui.bean;

import java.util.List;

/**
 * Answer of Pro_list: products.
 */
public class ProductListBean {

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
         * p_id starts with a lower-case p while the other fields use P_. The accessors follow each
         * spelling, as in getP_id beside getP_title.
         */
        private int p_id;
        private String P_title;
        /**
         * P_newPrice is a double that reads 0.0 when unset; no range is enforced.
         */
        private double P_newPrice;
        /**
         * sc and plcount are ints with no bounds, and each reads 0 when never set.
         */
        private int sc;
        private int plcount;
        private String P_logo;

        public int getP_id() {
            return p_id;
        }

        public void setP_id(int p_id) {
            this.p_id = p_id;
        }

        public String getP_title() {
            return P_title;
        }

        public void setP_title(String P_title) {
            this.P_title = P_title;
        }

        public double getP_newPrice() {
            return P_newPrice;
        }

        public void setP_newPrice(double P_newPrice) {
            this.P_newPrice = P_newPrice;
        }

        public int getSc() {
            return sc;
        }

        public void setSc(int sc) {
            this.sc = sc;
        }

        public int getPlcount() {
            return plcount;
        }

        public void setPlcount(int plcount) {
            this.plcount = plcount;
        }

        public String getP_logo() {
            return P_logo;
        }

        public void setP_logo(String P_logo) {
            this.P_logo = P_logo;
        }
    }
}
