/*
 * Holds a status code, a message and one DataBean with a buss_id, a buss_name and a list of
 * CarBean rows. Each CarBean pairs a row id, a product id and a count with two prices, a logo, a
 * P_youfei amount, an int P_Is_Free value and a checked boolean. No class here computes totals or
 * checks values, and neither class implements Serializable.
 */
package com.selnolin.yujianbao.ui.bean;

import java.util.List;

public class ShopCarListBean {

    private String msgcode;
    private String msg;
    /**
     * A single DataBean, so one object carries one buss_id and buss_name with all its Car rows
     * under it.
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

        private String buss_id;
        private String buss_name;
        /**
         * getCar returns this same list, so removing a row through the returned list removes it
         * from the bean.
         */
        private List<CarBean> Car;

        public String getBuss_id() {
            return buss_id;
        }

        public void setBuss_id(String buss_id) {
            this.buss_id = buss_id;
        }

        public String getBuss_name() {
            return buss_name;
        }

        public void setBuss_name(String buss_name) {
            this.buss_name = buss_name;
        }

        public List<CarBean> getCar() {
            return Car;
        }

        public void setCar(List<CarBean> car) {
            Car = car;
        }

        public static class CarBean {

            private int car_id;
            /**
             * An int with no check in the setter, so 0 or a negative count is stored exactly as
             * given.
             */
            private int car_Count;
            private int Product_id;
            private String Product_name;
            /**
             * Prices are doubles, so sums over rows pick up binary rounding: adding 0.1 and 0.2
             * gives 0.30000000000000004, and totals need rounding before display or comparison.
             */
            private double Product_OldPrice;
            private double Product_NewPrice;
            private String Product_logo;
            /**
             * Defaults to false for every CarBean until setChecked(true) runs; its getter is named
             * getChecked rather than isChecked.
             */
            private boolean checked;
            private double P_youfei;
            /**
             * An int, not a boolean, so the meaning of each value rests with the reader and an
             * unset value reads 0; P_youfei here is a double while youfei in
             * ProductDetailBean.DataBean is a String.
             */
            private int P_Is_Free;

            public int getP_Is_Free() {
                return P_Is_Free;
            }

            public void setP_Is_Free(int p_Is_Free) {
                P_Is_Free = p_Is_Free;
            }

            public double getP_youfei() {
                return P_youfei;
            }

            public void setP_youfei(double p_youfei) {
                P_youfei = p_youfei;
            }

            public boolean getChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public int getCar_id() {
                return car_id;
            }

            public void setCar_id(int car_id) {
                this.car_id = car_id;
            }

            public int getCar_Count() {
                return car_Count;
            }

            public void setCar_Count(int car_Count) {
                this.car_Count = car_Count;
            }

            public int getProduct_id() {
                return Product_id;
            }

            public void setProduct_id(int Product_id) {
                this.Product_id = Product_id;
            }

            public String getProduct_name() {
                return Product_name;
            }

            public void setProduct_name(String Product_name) {
                this.Product_name = Product_name;
            }

            public double getProduct_OldPrice() {
                return Product_OldPrice;
            }

            public void setProduct_OldPrice(double Product_OldPrice) {
                this.Product_OldPrice = Product_OldPrice;
            }

            public double getProduct_NewPrice() {
                return Product_NewPrice;
            }

            public void setProduct_NewPrice(double Product_NewPrice) {
                this.Product_NewPrice = Product_NewPrice;
            }

            public String getProduct_logo() {
                return Product_logo;
            }

            public void setProduct_logo(String Product_logo) {
                this.Product_logo = Product_logo;
            }
        }
    }
}
