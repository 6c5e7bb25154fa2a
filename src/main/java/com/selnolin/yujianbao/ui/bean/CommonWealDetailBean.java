/*
 * Wraps a msgcode and msg pair and one DataBean whose fields match ArticleDetailBean.DataBean,
 * except that ImgUrl and A_content are absent and an int isShow is added. The two DataBean classes
 * share no supertype, so moving values between them means copying field by field.
 */
package com.selnolin.yujianbao.ui.bean;

public class CommonWealDetailBean {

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
     * Returns the stored reference, which stays null until setData runs.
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
        private int Is_zan;
        private int zancount;
        /**
         * isShow is an int, not a boolean. This class attaches no meaning to particular values,
         * and an unset one reads as 0.
         */
        private int isShow;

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

        public int getIsShow() {
            return isShow;
        }

        public void setIsShow(int isShow) {
            this.isShow = isShow;
        }
    }
}
