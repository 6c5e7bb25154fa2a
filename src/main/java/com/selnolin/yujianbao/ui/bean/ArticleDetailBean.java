/*
 * Holds one response as a msgcode and msg pair plus a single DataBean with id, title, date, looks,
 * info, image URL, content and two int counters. It is a plain mutable holder with only getters
 * and setters and no validation or defaults, so unset Strings read as null and unset ints as 0.
 */
package com.selnolin.yujianbao.ui.bean;

public class ArticleDetailBean {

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

    /**
     * Returns the stored DataBean reference itself, which is null until setData is called.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int A_id;
        private String A_title;
        private String A_date;
        private int A_looks;
        private String A_info;
        private String ImgUrl;
        private String A_content;

        public String getImgUrl() {
            return ImgUrl;
        }

        /**
         * The parameter differs from the field only in case, so the bare assignment reaches the
         * field. Renaming the parameter to ImgUrl would make this a self-assignment that leaves
         * the field unchanged.
         */
        public void setImgUrl(String imgUrl) {
            ImgUrl = imgUrl;
        }

        public String getA_content() {
            return A_content;
        }

        public void setA_content(String a_content) {
            A_content = a_content;
        }

        /**
         * These fields are declared after some accessors, but field order in a Java class body has
         * no effect on access or defaults.
         */
        private int Is_zan;
        private int zancount;

        public int getA_id() {
            return A_id;
        }

        public void setA_id(int A_id) {
            this.A_id = A_id;
        }

        public String getA_title() {
            return A_title;
        }

        public void setA_title(String A_title) {
            this.A_title = A_title;
        }

        public String getA_date() {
            return A_date;
        }

        public void setA_date(String A_date) {
            this.A_date = A_date;
        }

        public int getA_looks() {
            return A_looks;
        }

        public void setA_looks(int A_looks) {
            this.A_looks = A_looks;
        }

        public String getA_info() {
            return A_info;
        }

        public void setA_info(String A_info) {
            this.A_info = A_info;
        }

        public int getIs_zan() {
            return Is_zan;
        }

        public void setIs_zan(int Is_zan) {
            this.Is_zan = Is_zan;
        }

        public int getZancount() {
            return zancount;
        }

        public void setZancount(int zancount) {
            this.zancount = zancount;
        }
    }
}
