/*
 * Holds a msgcode and msg pair and a list of DataBean entries, each with the eight fields Q_id,
 * Q_title, Q_price, Q_endtime, Nowtime, Q_logo, Q_count and Q_pid. The same field set appears in
 * ConversationGroupBean.DataBean.QgListBean and DiscountProductDetailBean.DataBean, but the
 * classes share no type, so an entry cannot be passed where one of those is expected.
 */
package com.selnolin.yujianbao.ui.bean;

import java.util.List;

public class DiscountProductListBean {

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

    /**
     * Returns the stored list itself, not a copy. It is null if never set, while an empty list is
     * a valid value with no entries.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int Q_id;
        private String Q_title;
        /**
         * Q_price is the only floating-point field here; the int fields read as 0 when unset.
         */
        private double Q_price;
        private int Q_endtime;
        private int Nowtime;
        private String Q_logo;
        private int Q_count;
        private int Q_pid;

        public int getQ_id() {
            return Q_id;
        }

        public void setQ_id(int Q_id) {
            this.Q_id = Q_id;
        }

        public String getQ_title() {
            return Q_title;
        }

        public void setQ_title(String Q_title) {
            this.Q_title = Q_title;
        }

        public double getQ_price() {
            return Q_price;
        }

        public void setQ_price(double Q_price) {
            this.Q_price = Q_price;
        }

        public int getQ_endtime() {
            return Q_endtime;
        }

        public void setQ_endtime(int Q_endtime) {
            this.Q_endtime = Q_endtime;
        }

        public int getNowtime() {
            return Nowtime;
        }

        public void setNowtime(int Nowtime) {
            this.Nowtime = Nowtime;
        }

        public String getQ_logo() {
            return Q_logo;
        }

        public void setQ_logo(String Q_logo) {
            this.Q_logo = Q_logo;
        }

        public int getQ_count() {
            return Q_count;
        }

        public void setQ_count(int Q_count) {
            this.Q_count = Q_count;
        }

        public int getQ_pid() {
            return Q_pid;
        }

        public void setQ_pid(int Q_pid) {
            this.Q_pid = Q_pid;
        }
    }
}
