/*
 * Holds an order-list reply: a status code, a message and a list of orders. Each order carries an
 * int id, an order-number string, an int count, two double amounts, a Tui_tel string and its own
 * list of product lines. Every class only stores and returns values. No total is computed from the
 * product lines, so AllCount and O_money are whatever was set, not sums.
 */
package com.selnolin.yujianbao.ui.bean;

import java.util.List;

/**
 * Answer of My_Order: the user's orders.
 */
public class MineOrderBean {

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
         * The numeric order id as an int, kept apart from the order-number String below.
         */
        private int O_order_id;
        private String O_order_num;
        /**
         * Set directly, not derived. With two lines of OP_count 2 and 3, this still reads 0 unless
         * it is set to 5.
         */
        private int AllCount;
        /**
         * O_money and O_youfei are doubles that read 0.0 when never set. They are separate fields,
         * and nothing here adds them.
         */
        private double O_money;
        private double O_youfei;
        private String Tui_tel;
        /**
         * Null until setProList runs. Each order holds its own list object.
         */
        private List<ProListBean> ProList;

        public int getO_order_id() {
            return O_order_id;
        }

        public void setO_order_id(int O_order_id) {
            this.O_order_id = O_order_id;
        }

        public String getO_order_num() {
            return O_order_num;
        }

        public void setO_order_num(String O_order_num) {
            this.O_order_num = O_order_num;
        }

        public int getAllCount() {
            return AllCount;
        }

        public void setAllCount(int AllCount) {
            this.AllCount = AllCount;
        }

        public double getO_money() {
            return O_money;
        }

        public void setO_money(double O_money) {
            this.O_money = O_money;
        }

        public double getO_youfei() {
            return O_youfei;
        }

        public void setO_youfei(double O_youfei) {
            this.O_youfei = O_youfei;
        }

        public String getTui_tel() {
            return Tui_tel;
        }

        public void setTui_tel(String Tui_tel) {
            this.Tui_tel = Tui_tel;
        }

        public List<ProListBean> getProList() {
            return ProList;
        }

        public void setProList(List<ProListBean> ProList) {
            this.ProList = ProList;
        }

        /**
         * A different class from MineOrderDetailBean.DataBean.ProListBean, even though it has the
         * same simple name. This one also carries OP_id and Is_ping, so the two cannot be assigned
         * to each other.
         */
        public static class ProListBean {

            /**
             * A String here, while the order id above is an int.
             */
            private String OP_id;
            private String P_logo;
            private String P_title;
            private double OP_Price;
            private int OP_count;
            /**
             * An int flag that reads 0 when never set.
             */
            private int Is_ping;

            public String getOP_id() {
                return OP_id;
            }

            public void setOP_id(String OP_id) {
                this.OP_id = OP_id;
            }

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

            public int getIs_ping() {
                return Is_ping;
            }

            public void setIs_ping(int Is_ping) {
                this.Is_ping = Is_ping;
            }
        }
    }
}
