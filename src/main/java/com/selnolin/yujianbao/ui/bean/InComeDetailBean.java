/*
 * Holds one decoded reply as a status code, a message and a list of entries. Each entry carries a
 * double amount, a date string and an id string. Every type here only stores and returns what its
 * setters were given.
 */
package com.selnolin.yujianbao.ui.bean;

import java.util.List;

/**
 * Answer of Fan_info: rebate income entries.
 */
public class InComeDetailBean {

    private String msgcode;
    private String msg;
    /**
     * Null until setData is called. The getter returns the same list object, so changes made
     * through it change this bean.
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
         * A double that reads 0.0 when never set.
         */
        private double money;
        private String date;
        private String oid;

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getOid() {
            return oid;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }
    }
}
