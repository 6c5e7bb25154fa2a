/*
 * Holds a msgcode and msg pair and one DataBean that combines three groups: Ll_id with the Zj_*
 * fields, the ad_* fields, and a QgList of nested QgListBean entries. QgListBean repeats the eight
 * Q_* fields of DiscountProductListBean.DataBean and adds Q_Name and Q_type. The classes are
 * unrelated types, so reusing an entry in another bean means copying each field. All classes here
 * are plain holders: getters return stored references unchanged, and setters overwrite them
 * without checks.
 */
package com.selnolin.yujianbao.ui.bean;

import java.util.List;

public class ConversationGroupBean {

    private String msgcode;
    private String msg;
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

        private int Ll_id;
        private int Zj_id;
        private String Zj_name;
        private String Zj_logo;
        private String Zj_hospital;
        private String Zj_ZhiCheng;

        /**
         * ad_link_id is a String while ad_id and ad_link_type are ints, so comparing a link id
         * numerically needs parsing that this class does not do.
         */
        private int ad_id;
        private String ad_logo;
        private int ad_link_type;
        private String ad_link_id;
        private List<QgListBean> QgList;

        public int getLl_id() {
            return Ll_id;
        }

        public void setLl_id(int Ll_id) {
            this.Ll_id = Ll_id;
        }

        public int getZj_id() {
            return Zj_id;
        }

        public void setZj_id(int Zj_id) {
            this.Zj_id = Zj_id;
        }

        public String getZj_name() {
            return Zj_name;
        }

        public void setZj_name(String Zj_name) {
            this.Zj_name = Zj_name;
        }

        public String getZj_logo() {
            return Zj_logo;
        }

        public void setZj_logo(String Zj_logo) {
            this.Zj_logo = Zj_logo;
        }

        public String getZj_hospital() {
            return Zj_hospital;
        }

        public void setZj_hospital(String Zj_hospital) {
            this.Zj_hospital = Zj_hospital;
        }

        public String getZj_ZhiCheng() {
            return Zj_ZhiCheng;
        }

        public void setZj_ZhiCheng(String Zj_ZhiCheng) {
            this.Zj_ZhiCheng = Zj_ZhiCheng;
        }

        public int getAd_id() {
            return ad_id;
        }

        public void setAd_id(int ad_id) {
            this.ad_id = ad_id;
        }

        public String getAd_logo() {
            return ad_logo;
        }

        public void setAd_logo(String ad_logo) {
            this.ad_logo = ad_logo;
        }

        public int getAd_link_type() {
            return ad_link_type;
        }

        public void setAd_link_type(int ad_link_type) {
            this.ad_link_type = ad_link_type;
        }

        public String getAd_link_id() {
            return ad_link_id;
        }

        public void setAd_link_id(String ad_link_id) {
            this.ad_link_id = ad_link_id;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through it
         * changes this bean. It is null if never set, and an empty list simply holds no entries.
         */
        public List<QgListBean> getQgList() {
            return QgList;
        }

        public void setQgList(List<QgListBean> QgList) {
            this.QgList = QgList;
        }

        public static class QgListBean {

            /**
             * Q_Name is declared ahead of the accessors below, and that order has no effect on
             * behaviour.
             */
            private String Q_Name;

            public String getQ_Name() {
                return Q_Name;
            }

            /**
             * The parameter is q_Name and the field is Q_Name, so the unqualified assignment
             * reaches the field.
             */
            public void setQ_Name(String q_Name) {
                Q_Name = q_Name;
            }

            private int Q_id;
            private String Q_title;
            /**
             * Q_price is a double, so a sum such as 0.1 + 0.2 is held as 0.30000000000000004 and
             * only shows as 0.30 after rounding, for example with DecimalFormat "0.00".
             */
            private double Q_price;
            /**
             * Q_endtime and Nowtime are separate ints, and nothing here computes anything from the
             * pair.
             */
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

            /**
             * Q_type is declared after the other accessors but is an ordinary field that defaults
             * to 0.
             */
            private int Q_type;

            public int getQ_type() {
                return Q_type;
            }

            public void setQ_type(int q_type) {
                Q_type = q_type;
            }
        }
    }
}
