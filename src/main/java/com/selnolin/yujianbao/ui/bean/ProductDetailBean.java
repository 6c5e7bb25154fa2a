/*
 * Holds a status code string, a message and one nested DataBean with a product's fields, several
 * int counts and a list of PlListBean entries. Every class here is a passive holder of private
 * fields with public getter/setter pairs; no method validates, copies or computes anything. Values
 * arrive only through the setters, so an unset int reads 0, an unset double 0.0 and an unset
 * String or list null. Readers go from getData() to the DataBean getters and must check each
 * reference for null before going deeper.
 */
package com.selnolin.yujianbao.ui.bean;

import java.util.List;

public class ProductDetailBean {

    /**
     * msgcode is a String, not a number, so any check against it is a string comparison with
     * equals, not a numeric one.
     */
    private String msgcode;
    private String msg;
    /**
     * A single object rather than a list; it stays null until setData runs.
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

    /**
     * Static nested class, so it holds no reference to an outer ProductDetailBean and can be
     * created and passed around on its own.
     */
    public static class DataBean {

        private int Mycar;
        private String Q_title;
        private double Q_price;
        private String Q_logo;
        private String Q_detile;
        /**
         * Declared int rather than boolean, so any int can be stored and the meaning of each value
         * is left to the code that reads it; unset reads 0.
         */
        private int P_Is_Free;
        /**
         * Kept as a String here, unlike the double P_youfei in ShopCarListBean.CarBean, so moving
         * a value between the two needs an explicit parse or format.
         */
        private String youfei;
        private int KeFu;
        private int pjcount;
        private int sccount;
        private int issc;
        /**
         * Wildcard element type: elements come back as Object and must be cast by the reader, and
         * setLogos accepts a list of any element type.
         */
        private List<?> logos;
        /**
         * getPl_list returns the stored list itself, so adding to or removing from the returned
         * list changes this bean's contents.
         */
        private List<PlListBean> pl_list;
        private String KeFu_name;

        public int getP_Is_Free() {
            return P_Is_Free;
        }

        public void setP_Is_Free(int p_Is_Free) {
            P_Is_Free = p_Is_Free;
        }

        public String getKeFu_name() {
            return KeFu_name;
        }

        public void setKeFu_name(String KeFu_name) {
            this.KeFu_name = KeFu_name;
        }

        public int getMycar() {
            return Mycar;
        }

        public void setMycar(int Mycar) {
            this.Mycar = Mycar;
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

        public String getQ_logo() {
            return Q_logo;
        }

        public void setQ_logo(String Q_logo) {
            this.Q_logo = Q_logo;
        }

        public String getQ_detile() {
            return Q_detile;
        }

        public void setQ_detile(String Q_detile) {
            this.Q_detile = Q_detile;
        }

        public String getYoufei() {
            return youfei;
        }

        public void setYoufei(String youfei) {
            this.youfei = youfei;
        }

        public int getKeFu() {
            return KeFu;
        }

        public void setKeFu(int KeFu) {
            this.KeFu = KeFu;
        }

        public int getPjcount() {
            return pjcount;
        }

        public void setPjcount(int pjcount) {
            this.pjcount = pjcount;
        }

        public int getSccount() {
            return sccount;
        }

        public void setSccount(int sccount) {
            this.sccount = sccount;
        }

        public int getIssc() {
            return issc;
        }

        public void setIssc(int issc) {
            this.issc = issc;
        }

        public List<?> getLogos() {
            return logos;
        }

        public void setLogos(List<?> logos) {
            this.logos = logos;
        }

        public List<PlListBean> getPl_list() {
            return pl_list;
        }

        public void setPl_list(List<PlListBean> pl_list) {
            this.pl_list = pl_list;
        }

        /**
         * One entry of pl_list; its own pj_count is a separate field from DataBean.pjcount and
         * nothing here keeps the two in step.
         */
        public static class PlListBean {
            private int U_id;
            private String U_nick;
            private int pj_count;
            private String date;
            private String info;
            /**
             * Null until setImgs runs and set independently of info, so an entry can have text
             * without images or the reverse.
             */
            private List<String> imgs;

            public int getU_id() {
                return U_id;
            }

            public void setU_id(int U_id) {
                this.U_id = U_id;
            }

            public String getU_nick() {
                return U_nick;
            }

            public void setU_nick(String U_nick) {
                this.U_nick = U_nick;
            }

            public int getPj_count() {
                return pj_count;
            }

            public void setPj_count(int pj_count) {
                this.pj_count = pj_count;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public List<String> getImgs() {
                return imgs;
            }

            public void setImgs(List<String> imgs) {
                this.imgs = imgs;
            }
        }
    }
}
