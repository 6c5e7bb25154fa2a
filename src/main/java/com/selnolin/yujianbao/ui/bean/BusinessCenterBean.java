/*
 * Carries a msgcode and msg pair and one DataBean with three String fields (S_logo, S_nick, S_tel)
 * and four int counters (Dsk, Dfh, Dsh, Ywc). Only getters and setters exist, and nothing is
 * computed, validated or copied.
 */
package com.selnolin.yujianbao.ui.bean;

public class BusinessCenterBean {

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
     * Returns null until setData has stored a DataBean.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String S_logo;
        private String S_nick;
        private String S_tel;
        /**
         * The four counters are plain ints, so an unset value reads as 0 and cannot be told apart
         * from a real zero.
         */
        private int Dsk;
        private int Dfh;
        private int Dsh;
        private int Ywc;

        public String getS_logo() {
            return S_logo;
        }

        public void setS_logo(String S_logo) {
            this.S_logo = S_logo;
        }

        public String getS_nick() {
            return S_nick;
        }

        public void setS_nick(String S_nick) {
            this.S_nick = S_nick;
        }

        public String getS_tel() {
            return S_tel;
        }

        public void setS_tel(String S_tel) {
            this.S_tel = S_tel;
        }

        public int getDsk() {
            return Dsk;
        }

        public void setDsk(int Dsk) {
            this.Dsk = Dsk;
        }

        public int getDfh() {
            return Dfh;
        }

        public void setDfh(int Dfh) {
            this.Dfh = Dfh;
        }

        public int getDsh() {
            return Dsh;
        }

        public void setDsh(int Dsh) {
            this.Dsh = Dsh;
        }

        public int getYwc() {
            return Ywc;
        }

        public void setYwc(int Ywc) {
            this.Ywc = Ywc;
        }
    }
}
