/*
 * Holds msgcode, msg and a list of DataBean rows, each a title, a price and a logo string. Every
 * accessor reads or writes its field directly, with no copying or validation.
 */
package com.selnolin.yujianbao.ui.bean;

import java.util.List;

/**
 * Products of a group (read by ProductGroupContentAdapter).
 */
public class ProductGroupContentBean {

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

    /**
     * The caller's list reference is stored as is, so later changes to that list are seen through
     * getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String title;
        /**
         * price is a double and accepts any value, negatives included; it reads 0.0 when never
         * set.
         */
        private double price;
        private String logo;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }
}
