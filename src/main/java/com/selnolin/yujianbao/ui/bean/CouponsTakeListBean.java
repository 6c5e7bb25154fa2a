/*
 * Follows CouponsListBean row by row but adds an int id and the ling flag to each DataBean, so a
 * row both names the coupon it stands for and records whether it is already claimed.
 */
package com.selnolin.yujianbao.ui.bean;

import java.util.List;

/**
 * Answer of Mall_Coupon: coupons to claim; ling 1 when claimed.
 */
public class CouponsTakeListBean {

    private String msgcode;
    private String msg;
    /**
     * Null until setData runs; getData returns the list itself.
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
         * id is the only identifier in a row; CouponsListBean rows lack it.
         */
        private int id;
        private double price;
        private double manprice;
        private String name;
        private String start;
        private String end;
        private String rule;
        /**
         * ling is an int, not a boolean, so an unset row reads 0; the bean does not change it
         * after a claim, so showing the new state needs a refreshed answer or a setLing call.
         */
        private int ling;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getManprice() {
            return manprice;
        }

        public void setManprice(double manprice) {
            this.manprice = manprice;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStart() {
            return start;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public int getLing() {
            return ling;
        }

        public void setLing(int ling) {
            this.ling = ling;
        }
    }
}
