/*
 * Describes a single circle post: the answer wraps one DataBean, not a list, holding the author's
 * logo and nickname, the title and text, three counters, an image list and two per-user flags. The
 * counters and flags are ints that read 0 when never set, while the strings and the image list
 * read null, so a display must guard against null before showing text or looping over images.
 */
package com.selnolin.yujianbao.ui.bean;

import java.util.List;

/**
 * Answer of Friends_Q_Info: one circle post. Its date is in the field data.
 */
public class CircleFriendDetailBean {

    private String msgcode;
    private String msg;
    /**
     * A single object rather than a list; it is null until setData runs, and every getter below
     * needs it non-null first.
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

        private String U_logo;
        private String U_Nick;
        private String data;
        private String a_title;
        private String info;
        private int sc_count;
        private int zancount;
        private int pl_count;
        /**
         * Keeps the exact list reference handed to setImg; it may be null or empty, and both must
         * be handled before indexing into it.
         */
        private List<String> img;
        private int is_collect;
        /**
         * is_collect and is_zan are int flags beside the sc_count and zancount totals; the bean
         * does not keep a flag and its total in step, so changing one leaves the other as it was
         * set.
         */
        private int is_zan;

        public String getU_logo() {
            return U_logo;
        }

        public void setU_logo(String U_logo) {
            this.U_logo = U_logo;
        }

        public String getU_Nick() {
            return U_Nick;
        }

        public void setU_Nick(String U_Nick) {
            this.U_Nick = U_Nick;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public String getA_title() {
            return a_title;
        }

        public void setA_title(String a_title) {
            this.a_title = a_title;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public int getSc_count() {
            return sc_count;
        }

        public void setSc_count(int sc_count) {
            this.sc_count = sc_count;
        }

        public int getZancount() {
            return zancount;
        }

        public void setZancount(int zancount) {
            this.zancount = zancount;
        }

        public int getPl_count() {
            return pl_count;
        }

        public void setPl_count(int pl_count) {
            this.pl_count = pl_count;
        }

        public List<String> getImg() {
            return img;
        }

        public void setImg(List<String> img) {
            this.img = img;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public int getIs_zan() {
            return is_zan;
        }

        public void setIs_zan(int is_zan) {
            this.is_zan = is_zan;
        }
    }
}
