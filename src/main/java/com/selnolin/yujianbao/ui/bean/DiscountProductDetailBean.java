/*
 * Holds a msgcode and msg pair and one DataBean with the same Q_* fields as
 * DiscountProductListBean.DataBean plus Q_detile, youfei, KeFu, KeFu_name, P_Is_Free, Q_type,
 * isQiang and a logos list. Fields and accessors are interleaved in the source, which has no
 * effect on behaviour. Nothing here derives one field from another, so each getter returns exactly
 * what its setter last stored, or the default if never set.
 */
package com.selnolin.yujianbao.ui.bean;

import java.util.List;

public class DiscountProductDetailBean {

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

        private int Q_id;
        private String Q_title;
        private double Q_price;
        private int Q_endtime;
        private int Nowtime;

        private String Q_logo;
        private int Q_count;
        private int Q_pid;
        private String Q_detile;
        /**
         * youfei is a String while Q_price is a double, so combining them needs parsing that this
         * class does not perform.
         */
        private String youfei;
        private int KeFu;

        /**
         * Reads Q_type, which is declared further down; Java lets methods refer to fields declared
         * later in the class body.
         */
        public int getQ_type() {
            return Q_type;
        }

        public void setQ_type(int q_type) {
            Q_type = q_type;
        }

        public String getKeFu_name() {
            return KeFu_name;
        }

        /**
         * The parameter keFu_name differs in case from the field KeFu_name, so the assignment
         * reaches the field without needing this.
         */
        public void setKeFu_name(String keFu_name) {
            KeFu_name = keFu_name;
        }

        private String KeFu_name;

        public int getP_Is_Free() {
            return P_Is_Free;
        }

        public void setP_Is_Free(int p_Is_Free) {
            P_Is_Free = p_Is_Free;
        }

        /**
         * P_Is_Free and isQiang are ints rather than booleans, and they read as 0 when unset.
         */
        private int P_Is_Free;
        private int Q_type;

        public int getIsQiang() {
            return isQiang;
        }

        public void setIsQiang(int isQiang) {
            this.isQiang = isQiang;
        }

        private int isQiang;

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

        /**
         * logos is returned by reference and is null when never set, so callers must handle both
         * null and an empty list.
         */
        private List<String> logos;

        public List<String> getLogos() {
            return logos;
        }

        public void setLogos(List<String> logos) {
            this.logos = logos;
        }
    }
}
