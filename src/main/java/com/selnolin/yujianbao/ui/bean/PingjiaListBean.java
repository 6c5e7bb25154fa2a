/*
 * Carries a list answer: msgcode, msg and a List of DataBean, where each entry holds a count,
 * author logo and nick, date, text and image strings. getData hands back the stored list itself
 * rather than a copy, so a caller that changes it changes the bean.
 */
package com.selnolin.yujianbao.ui.bean;

import java.util.List;

/**
 * Answer of Pro_PingJia / My_PingJia: reviews.
 */
public class PingjiaListBean {

    private String msgcode;
    private String msg;
    /**
     * data is null until setData runs. A null list and an empty list mean different things here,
     * so guard for null before looping.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * pj_count is an int with no bounds check, and it reads 0 when never set.
         */
        private int pj_count;
        private String U_logo;
        private String U_nick;
        /**
         * date is kept as raw text; no parsing or format check happens here.
         */
        private String date;
        private String info;
        /**
         * imgs may be null or empty. Iterating it without a null check throws NullPointerException
         * for an entry that never had images set.
         */
        private List<String> imgs;

        public int getPj_count() {
            return pj_count;
        }

        public void setPj_count(int pj_count) {
            this.pj_count = pj_count;
        }

        public String getU_logo() {
            return U_logo;
        }

        public void setU_logo(String U_logo) {
            this.U_logo = U_logo;
        }

        public String getU_nick() {
            return U_nick;
        }

        public void setU_nick(String U_nick) {
            this.U_nick = U_nick;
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
