/*
 * Stores the reply for one order: a status code, a message and one nested object. That object
 * holds the order's ids, delivery fields, several double amounts, time strings, shipping and
 * payment strings, Fp fields, a Tui_tel string and a list of product lines. The classes keep
 * values exactly as set and compute nothing, so no amount or date is derived or checked here.
 */
package com.selnolin.yujianbao.ui.bean;

import java.util.List;

/**
 * Answer of W_Order_Info: one order.
 */
public class MineOrderDetailBean {

    private String msgcode;
    private String msg;
    /**
     * One object, not a list as in MineOrderBean, that is null until set.
     */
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
         * An int named O_id here, whereas MineOrderBean names its order id O_order_id. Code moving
         * values between the two has to map the names by hand.
         */
        private int O_id;
        /**
         * An int that reads 0 when never set. Nothing here limits it to known values, so a caller
         * comparing it sees any number that was set.
         */
        private int O_states_value;
        /**
         * A String, kept apart from the int O_id.
         */
        private String O_order_num;
        private String O_name;
        private String O_tel;
        /**
         * The address comes as four separate strings: O_pro, O_city, O_county and O_address.
         * Nothing here joins them into one line.
         */
        private String O_pro;
        private String O_city;
        private String O_county;
        private String O_address;
        /**
         * Four doubles, each reading 0.0 when never set. O_money is stored, not computed from the
         * others: with O_youhui_price 5.0 and O_youfei 10.0, O_money still reads 0.0 until
         * setO_money is called.
         */
        private double O_youhui_price;
        private double O_Jifen_Mony;
        private double O_youfei;
        private double O_money;
        /**
         * Times are plain Strings with no parsing. An unset time is null, and sorting these fields
         * compares text, not instants.
         */
        private String O_add_time;
        private String O_pay_time;
        private String O_fahuo_time;
        private String O_real_shouhuo_time;
        /**
         * The O_fa_kd fields are two independent Strings, and either can be null while the other
         * is set.
         */
        private String O_fa_kdname;
        private String O_fa_kdnum;
        private String O_pay_way;
        private String O_desc;
        /**
         * A String, not a boolean, so a caller tests its text rather than a true/false value.
         */
        private String FpIsHave;
        private String FpType;
        private String FpName;
        /**
         * A String, which keeps any leading zeros as set.
         */
        private String FpNum;
        private String Tui_tel;
        /**
         * Null until setProList runs. The getter returns this same list.
         */
        private List<ProListBean> ProList;

        public int getO_id() {
            return O_id;
        }

        public void setO_id(int O_id) {
            this.O_id = O_id;
        }

        public int getO_states_value() {
            return O_states_value;
        }

        public void setO_states_value(int O_states_value) {
            this.O_states_value = O_states_value;
        }

        public String getO_order_num() {
            return O_order_num;
        }

        public void setO_order_num(String O_order_num) {
            this.O_order_num = O_order_num;
        }

        public String getO_name() {
            return O_name;
        }

        public void setO_name(String O_name) {
            this.O_name = O_name;
        }

        public String getO_tel() {
            return O_tel;
        }

        public void setO_tel(String O_tel) {
            this.O_tel = O_tel;
        }

        public String getO_pro() {
            return O_pro;
        }

        public void setO_pro(String O_pro) {
            this.O_pro = O_pro;
        }

        public String getO_city() {
            return O_city;
        }

        public void setO_city(String O_city) {
            this.O_city = O_city;
        }

        public String getO_county() {
            return O_county;
        }

        public void setO_county(String O_county) {
            this.O_county = O_county;
        }

        public String getO_address() {
            return O_address;
        }

        public void setO_address(String O_address) {
            this.O_address = O_address;
        }

        public double getO_youhui_price() {
            return O_youhui_price;
        }

        public void setO_youhui_price(double O_youhui_price) {
            this.O_youhui_price = O_youhui_price;
        }

        public double getO_Jifen_Mony() {
            return O_Jifen_Mony;
        }

        public void setO_Jifen_Mony(double O_Jifen_Mony) {
            this.O_Jifen_Mony = O_Jifen_Mony;
        }

        public double getO_youfei() {
            return O_youfei;
        }

        public void setO_youfei(double O_youfei) {
            this.O_youfei = O_youfei;
        }

        public double getO_money() {
            return O_money;
        }

        public void setO_money(double O_money) {
            this.O_money = O_money;
        }

        public String getO_add_time() {
            return O_add_time;
        }

        public void setO_add_time(String O_add_time) {
            this.O_add_time = O_add_time;
        }

        public String getO_pay_time() {
            return O_pay_time;
        }

        public void setO_pay_time(String O_pay_time) {
            this.O_pay_time = O_pay_time;
        }

        public String getO_fahuo_time() {
            return O_fahuo_time;
        }

        public void setO_fahuo_time(String O_fahuo_time) {
            this.O_fahuo_time = O_fahuo_time;
        }

        public String getO_real_shouhuo_time() {
            return O_real_shouhuo_time;
        }

        public void setO_real_shouhuo_time(String O_real_shouhuo_time) {
            this.O_real_shouhuo_time = O_real_shouhuo_time;
        }

        public String getO_fa_kdname() {
            return O_fa_kdname;
        }

        public void setO_fa_kdname(String O_fa_kdname) {
            this.O_fa_kdname = O_fa_kdname;
        }

        public String getO_fa_kdnum() {
            return O_fa_kdnum;
        }

        public void setO_fa_kdnum(String O_fa_kdnum) {
            this.O_fa_kdnum = O_fa_kdnum;
        }

        public String getO_pay_way() {
            return O_pay_way;
        }

        public void setO_pay_way(String O_pay_way) {
            this.O_pay_way = O_pay_way;
        }

        public String getO_desc() {
            return O_desc;
        }

        public void setO_desc(String O_desc) {
            this.O_desc = O_desc;
        }

        public String getFpIsHave() {
            return FpIsHave;
        }

        public void setFpIsHave(String FpIsHave) {
            this.FpIsHave = FpIsHave;
        }

        public String getFpType() {
            return FpType;
        }

        public void setFpType(String FpType) {
            this.FpType = FpType;
        }

        public String getFpName() {
            return FpName;
        }

        public void setFpName(String FpName) {
            this.FpName = FpName;
        }

        public String getFpNum() {
            return FpNum;
        }

        public void setFpNum(String FpNum) {
            this.FpNum = FpNum;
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
         * Carries only logo, title, price and count. Unlike MineOrderBean.DataBean.ProListBean, it
         * has no OP_id or Is_ping field.
         */
        public static class ProListBean {

            private String P_logo;
            private String P_title;
            /**
             * A double that reads 0.0 when never set. A line total, such as OP_Price 12.5 times
             * OP_count 2 giving 25.0, is not computed here.
             */
            private double OP_Price;
            /**
             * An int that reads 0 when never set.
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
