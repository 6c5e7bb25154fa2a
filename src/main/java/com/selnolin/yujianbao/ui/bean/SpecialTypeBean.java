/*
 * Holds a status code, a message and a DataBean of Zj_-prefixed String fields, Tui_Reson, Zt_pInfo
 * and two lists, Artile_class of ArtileClassBean and Artile of ArtileBean. Every class here
 * implements Serializable so the whole tree, lists included, can go through Java serialization;
 * with no serialVersionUID declared, the JVM derives one from each class's structure. Nothing
 * links entries of the two lists: ArtileBean has no class_id, so these classes cannot tell which
 * ArtileClassBean an article belongs to.
 */
package com.selnolin.yujianbao.ui.bean;

import java.io.Serializable;
import java.util.List;

public class SpecialTypeBean implements Serializable{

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

    /**
     * A single object that is null until setData runs, and its two lists are null until their own
     * setters run, so readers check both levels.
     */
    public static class DataBean implements Serializable{

        /**
         * Zj_id is the only numeric scalar in DataBean; every other scalar field is a String, so
         * those need parsing before any arithmetic.
         */
        private int Zj_id;
        private String Zj_name;
        private String Zj_KeShi;
        private String Zj_hospital;
        private String Zj_ZhiCheng;
        private String Zj_Detile;
        private String Tui_Reson;
        private String Zj_logo;
        private String Zt_pInfo;
        private List<ArtileClassBean> Artile_class;
        /**
         * getArtile and getArtile_class return the stored lists themselves, so changes made
         * through them alter this bean.
         */
        private List<ArtileBean> Artile;

        public String getZj_logo() {
            return Zj_logo;
        }

        /**
         * The parameter zj_logo differs from the field Zj_logo only by case, which is why the
         * assignment needs no this.; giving the parameter the field's exact name would make it
         * assign to itself and leave the field unchanged, and the same holds for every setter in
         * DataBean.
         */
        public void setZj_logo(String zj_logo) {
            Zj_logo = zj_logo;
        }

        public String getZt_pInfo() {
            return Zt_pInfo;
        }

        public void setZt_pInfo(String zt_pInfo) {
            Zt_pInfo = zt_pInfo;
        }

        public String getTui_Reson() {
            return Tui_Reson;
        }

        public void setTui_Reson(String tui_Reson) {
            Tui_Reson = tui_Reson;
        }

        public int getZj_id() {
            return Zj_id;
        }

        public void setZj_id(int zj_id) {
            Zj_id = zj_id;
        }

        public String getZj_name() {
            return Zj_name;
        }

        public void setZj_name(String zj_name) {
            Zj_name = zj_name;
        }

        public String getZj_KeShi() {
            return Zj_KeShi;
        }

        public void setZj_KeShi(String zj_KeShi) {
            Zj_KeShi = zj_KeShi;
        }

        public String getZj_hospital() {
            return Zj_hospital;
        }

        public void setZj_hospital(String zj_hospital) {
            Zj_hospital = zj_hospital;
        }

        public String getZj_ZhiCheng() {
            return Zj_ZhiCheng;
        }

        public void setZj_ZhiCheng(String zj_ZhiCheng) {
            Zj_ZhiCheng = zj_ZhiCheng;
        }

        public String getZj_Detile() {
            return Zj_Detile;
        }

        public void setZj_Detile(String zj_Detile) {
            Zj_Detile = zj_Detile;
        }

        public List<ArtileClassBean> getArtile_class() {
            return Artile_class;
        }

        public void setArtile_class(List<ArtileClassBean> artile_class) {
            Artile_class = artile_class;
        }

        public List<ArtileBean> getArtile() {
            return Artile;
        }

        public void setArtile(List<ArtileBean> artile) {
            Artile = artile;
        }

        /**
         * Pairs a class_id with a class_name; an unset class_id reads 0 and an unset class_name
         * reads null.
         */
        public static class ArtileClassBean implements Serializable{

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

        /**
         * Same fields as RecognitionDetailBeans.PhotoArticlesBean minus a_info, so a list of one
         * type cannot be assigned to a field typed with the other.
         */
        public static class ArtileBean implements Serializable{

            private int a_id;
            private String a_title;
            private String a_date;
            private String a_logo;
            /**
             * Counts are ints: an unset count reads 0 and cannot be told apart from a real zero,
             * and adding 1 to Integer.MAX_VALUE (2147483647) wraps to -2147483648.
             */
            private int a_read_count;
            private int a_zan_count;

            public int getA_id() {
                return a_id;
            }

            public void setA_id(int a_id) {
                this.a_id = a_id;
            }

            public String getA_title() {
                return a_title;
            }

            public void setA_title(String a_title) {
                this.a_title = a_title;
            }

            public String getA_date() {
                return a_date;
            }

            public void setA_date(String a_date) {
                this.a_date = a_date;
            }

            public String getA_logo() {
                return a_logo;
            }

            public void setA_logo(String a_logo) {
                this.a_logo = a_logo;
            }

            public int getA_read_count() {
                return a_read_count;
            }

            public void setA_read_count(int a_read_count) {
                this.a_read_count = a_read_count;
            }

            public int getA_zan_count() {
                return a_zan_count;
            }

            public void setA_zan_count(int a_zan_count) {
                this.a_zan_count = a_zan_count;
            }
        }
    }
}
