/*
 * Describes the home page answer as one DataBean that groups the AdList, News, ZhuanTi, Qiang,
 * MingYiTang and Artile_class lists with a single Ll_id and Ll_logo pair. Each list holds its own
 * nested bean type, and every bean is a plain holder whose getters and setters neither copy nor
 * validate. The Serializable import serves only ZhuanTiBean; HomeBean and the other nested types
 * do not implement it.
 */
package com.selnolin.yujianbao.ui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of W_Index: the home page.
 */
public class HomeBean {

    private String msgcode;
    private String msg;
    /**
     * A single object that is null until setData runs; each section below is then read from it.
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
         * Each section list is null until its setter runs, and every section must be checked on
         * its own, since one null or empty list says nothing about the others.
         */
        private List<AdListBean> AdList;
        private List<NewsBean> News;
        /**
         * Ll_id and Ll_logo are a lone pair rather than a list, so this section holds at most one
         * item; Ll_id reads 0 when unset.
         */
        private int Ll_id;
        private String Ll_logo;
        private List<ZhuanTiBean> ZhuanTi;
        private List<QiangBean> Qiang;
        private List<MingYiTangBean> MingYiTang;
        private List<ArtileClassBean> Artile_class;

        public List<AdListBean> getAdList() {
            return AdList;
        }

        public void setAdList(List<AdListBean> AdList) {
            this.AdList = AdList;
        }

        public List<NewsBean> getNews() {
            return News;
        }

        public void setNews(List<NewsBean> News) {
            this.News = News;
        }

        public int getLl_id() {
            return Ll_id;
        }

        public void setLl_id(int Ll_id) {
            this.Ll_id = Ll_id;
        }

        public String getLl_logo() {
            return Ll_logo;
        }

        public void setLl_logo(String Ll_logo) {
            this.Ll_logo = Ll_logo;
        }

        public List<ZhuanTiBean> getZhuanTi() {
            return ZhuanTi;
        }

        public void setZhuanTi(List<ZhuanTiBean> ZhuanTi) {
            this.ZhuanTi = ZhuanTi;
        }

        public List<QiangBean> getQiang() {
            return Qiang;
        }

        public void setQiang(List<QiangBean> Qiang) {
            this.Qiang = Qiang;
        }

        public List<MingYiTangBean> getMingYiTang() {
            return MingYiTang;
        }

        public void setMingYiTang(List<MingYiTangBean> MingYiTang) {
            this.MingYiTang = MingYiTang;
        }

        public List<ArtileClassBean> getArtile_class() {
            return Artile_class;
        }

        public void setArtile_class(List<ArtileClassBean> Artile_class) {
            this.Artile_class = Artile_class;
        }

        /**
         * Each ad row pairs an image string with an int ad_link_type and a String ad_link_id;
         * every other id field in this file is an int, so code that expects a number here has to
         * parse it and cope with non-numeric text.
         */
        public static class AdListBean {

            private String ad_logo;
            private int ad_link_type;
            private String ad_link_id;
            /**
             * Is_qing is an int flag that reads 0 when unset.
             */
            private int Is_qing;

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

            public int getIs_qing() {
                return Is_qing;
            }

            public void setIs_qing(int Is_qing) {
                this.Is_qing = Is_qing;
            }
        }

        /**
         * A news row pairs an int N_id with its title; N_id is the only key for the item.
         */
        public static class NewsBean {

            private int N_id;
            private String N_title;

            public int getN_id() {
                return N_id;
            }

            public void setN_id(int N_id) {
                this.N_id = N_id;
            }

            public String getN_title() {
                return N_title;
            }

            public void setN_title(String N_title) {
                this.N_title = N_title;
            }
        }

        /**
         * The one nested type that implements Serializable, so a ZhuanTiBean can go through Java
         * serialization on its own, and its int and two strings need nothing more. With no
         * serialVersionUID declared, Java derives one from the class shape, so adding or renaming
         * a field breaks reading back copies serialized before the change.
         */
        public static class ZhuanTiBean implements Serializable {

            private int Zt_id;
            private String Zt_title;
            private String Zt_logo;

            public int getZt_id() {
                return Zt_id;
            }

            public void setZt_id(int Zt_id) {
                this.Zt_id = Zt_id;
            }

            public String getZt_title() {
                return Zt_title;
            }

            public void setZt_title(String Zt_title) {
                this.Zt_title = Zt_title;
            }

            public String getZt_logo() {
                return Zt_logo;
            }

            public void setZt_logo(String Zt_logo) {
                this.Zt_logo = Zt_logo;
            }
        }

        /**
         * A Qiang row carries an id, two text fields, a double price, two time ints, a count, a
         * type and a logo.
         */
        public static class QiangBean {

            private int Q_id;
            private String Q_Name;
            private String Q_title;
            private double Q_price;
            /**
             * Q_endtime and Nowtime are stored as separate ints and the bean computes nothing from
             * them; each is capped at 2147483647 and reads 0 when unset.
             */
            private int Q_endtime;
            private int Nowtime;
            private int Q_count;
            /**
             * Q_type is a plain int with no allowed values defined here, so code that branches on
             * it must cope with any number.
             */
            private int Q_type;
            private String Q_logo;

            public int getQ_id() {
                return Q_id;
            }

            public void setQ_id(int Q_id) {
                this.Q_id = Q_id;
            }

            public String getQ_Name() {
                return Q_Name;
            }

            public void setQ_Name(String Q_Name) {
                this.Q_Name = Q_Name;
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

            public int getQ_count() {
                return Q_count;
            }

            public void setQ_count(int Q_count) {
                this.Q_count = Q_count;
            }

            public int getQ_type() {
                return Q_type;
            }

            public void setQ_type(int Q_type) {
                this.Q_type = Q_type;
            }

            public String getQ_logo() {
                return Q_logo;
            }

            public void setQ_logo(String Q_logo) {
                this.Q_logo = Q_logo;
            }
        }

        /**
         * A MingYiTang row holds an int Zj_id and three strings; Zj_Tags is a single string rather
         * than a list, so splitting it into separate tags is left to the caller.
         */
        public static class MingYiTangBean {

            private int Zj_id;
            private String Zj_name;
            private String Zj_Tags;
            private String Zj_logo;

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

            public String getZj_Tags() {
                return Zj_Tags;
            }

            public void setZj_Tags(String Zj_Tags) {
                this.Zj_Tags = Zj_Tags;
            }

            public String getZj_logo() {
                return Zj_logo;
            }

            public void setZj_logo(String Zj_logo) {
                this.Zj_logo = Zj_logo;
            }
        }

        /**
         * An Artile_class row pairs an int class_id with class_name; class_id is the only key in
         * the row and reads 0 when unset.
         */
        public static class ArtileClassBean {

            private int class_id;
            private String class_name;

            public int getClass_id() {
                return class_id;
            }

            public void setClass_id(int class_id) {
                this.class_id = class_id;
            }

            public String getClass_name() {
                return class_name;
            }

            public void setClass_name(String class_name) {
                this.class_name = class_name;
            }
        }
    }
}
