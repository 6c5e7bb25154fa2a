/*
 * Holds the answer envelope and one page of articles. When read with Gson, as CustomHttpListener
 * reads its beans, each field is filled from the JSON key of exactly the same name. Renaming a
 * field therefore leaves it empty without an error.
 */
package com.selnolin.yujianbao.ui.bean;

import java.util.List;

/**
 * Answer of W_Index_Artile, ZhuanTi_Artile and GongYi: one page of articles.
 */
public class ArticleItemBean {

    /**
     * The code is a string; CustomHttpListener also hands it to doWork, taken from the raw JSON.
     */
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

        /**
         * Capital A as in the JSON key; a missing key leaves null, not an empty list.
         */
        private List<ArtileBean> Artile;

        public List<ArtileBean> getArtile() {
            return Artile;
        }

        public void setArtile(List<ArtileBean> Artile) {
            this.Artile = Artile;
        }

        public static class ArtileBean {

            /**
             * A missing key leaves 0. A value Gson cannot read as a number throws, and
             * CustomHttpListener then skips doWork.
             */
            private int a_id;
            private String a_title;
            /**
             * Kept as the text the server sends, not parsed into a date.
             */
            private String a_date;
            private String a_logo;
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
