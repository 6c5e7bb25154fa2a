/*
 * Stores a collected-products reply: a status code, a message and a list of entries. Each entry
 * holds an int id, a logo string, a name and a double price.
 */
package com.selnolin.yujianbao.ui.bean;

import java.util.List;

/**
 * Answer of My_Collect type 0: collected products.
 */
public class MineCollectProBean {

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
         * Named P_id like the post id in MineCollectArtBean, but the two DataBean classes are
         * separate nested types.
         */
        private int P_id;
        private String P_logo;
        private String P_name;
        /**
         * A double, so it carries binary rounding: 0.1 + 0.2 on such values gives
         * 0.30000000000000004. It reads 0.0 when never set.
         */
        private double P_price;

        public int getP_id() {
            return P_id;
        }

        public void setP_id(int P_id) {
            this.P_id = P_id;
        }

        public String getP_logo() {
            return P_logo;
        }

        public void setP_logo(String P_logo) {
            this.P_logo = P_logo;
        }

        public String getP_name() {
            return P_name;
        }

        public void setP_name(String P_name) {
            this.P_name = P_name;
        }

        public double getP_price() {
            return P_price;
        }

        public void setP_price(double P_price) {
            this.P_price = P_price;
        }
    }
}
