/*
 * Wraps a msgcode and msg pair and one DataBean with the Zj_* text fields, two int ids Zj_id and
 * Zj_uid, and an int is_guan. It mirrors DoctorTypeListBean.DataBean except that it adds Zj_uid
 * and lacks Zj_Good_At and checked. Unlike that class, it does not implement Serializable, so it
 * cannot be passed where a Serializable is required.
 */
package com.selnolin.yujianbao.ui.bean;

public class DoctorDetailBean {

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

        private int Zj_id;
        private String Zj_name;
        private String Zj_logo;
        private String Zj_KeShi;
        private String Zj_hospital;
        private String Zj_ZhiCheng;
        private String Zj_Detile;
        /**
         * Zj_uid is stored apart from Zj_id, and nothing here keeps the two related or equal.
         */
        private int Zj_uid;

        /**
         * is_guan is an int that defaults to 0 until set.
         */
        private int is_guan;

        public int getZj_uid() {
            return Zj_uid;
        }

        /**
         * The parameter zj_uid differs in case from the field Zj_uid, so the bare assignment
         * reaches the field.
         */
        public void setZj_uid(int zj_uid) {
            Zj_uid = zj_uid;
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

        public String getZj_KeShi() {
            return Zj_KeShi;
        }

        public void setZj_KeShi(String Zj_KeShi) {
            this.Zj_KeShi = Zj_KeShi;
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

        public String getZj_Detile() {
            return Zj_Detile;
        }

        public void setZj_Detile(String Zj_Detile) {
            this.Zj_Detile = Zj_Detile;
        }

        public int getIs_guan() {
            return is_guan;
        }

        public void setIs_guan(int is_guan) {
            this.is_guan = is_guan;
        }
    }
}
