/*
 * Holds a withdrawal-history reply: a status code, a message and a list of DataBean records, each
 * a date string and an amount. Fields are plain properties that stay null until set.
 */
package com.selnolin.yujianbao.ui.bean;

import java.util.List;

/**
 * Answer of W_TiXian: withdrawals.
 */
public class WithDrawsRecordBean {

    private String msgcode;
    private String msg;
    /**
     * Null, not empty, when never set, so a caller iterating it has to check first.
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

        private String T_date;
        /**
         * A double, so decimal amounts such as 0.1 are not stored exactly.
         */
        private double T_money;

        public String getT_date() {
            return T_date;
        }

        public void setT_date(String T_date) {
            this.T_date = T_date;
        }

        public double getT_money() {
            return T_money;
        }

        public void setT_money(double T_money) {
            this.T_money = T_money;
        }
    }
}
