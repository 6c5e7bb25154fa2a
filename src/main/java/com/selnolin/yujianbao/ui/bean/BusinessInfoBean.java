/*
 * Holds the answer envelope and one shop record made only of strings. Read by Gson as
 * CustomHttpListener reads its beans, each field takes the JSON key of exactly its name, so a
 * renamed field stays null without an error.
 */
package com.selnolin.yujianbao.ui.bean;

/**
 * Answer of W_Shop_info. The image fields are paths under HttpIP.ImgUrl.
 */
public class BusinessInfoBean {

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
     * Every field is a string, so Gson reads a JSON number into one as its text, and a missing key
     * leaves null. Where a field holds an image path, prefix HttpIP.ImgUrl, which already ends
     * with a slash, to build the address.
     */
    public static class DataBean {

        private String head;
        /**
         * Capital Q as in the JSON key. Renaming the getter is harmless, but renaming the field is
         * not, since Gson fills fields directly.
         */
        private String Q_name;
        private String person;
        private String tel;
        private String address;
        private String yyzz;
        private String sbs;
        private String sfzz;
        private String sfzf;

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public String getQ_name() {
            return Q_name;
        }

        public void setQ_name(String Q_name) {
            this.Q_name = Q_name;
        }

        public String getPerson() {
            return person;
        }

        public void setPerson(String person) {
            this.person = person;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getYyzz() {
            return yyzz;
        }

        public void setYyzz(String yyzz) {
            this.yyzz = yyzz;
        }

        public String getSbs() {
            return sbs;
        }

        public void setSbs(String sbs) {
            this.sbs = sbs;
        }

        public String getSfzz() {
            return sfzz;
        }

        public void setSfzz(String sfzz) {
            this.sfzz = sfzz;
        }

        public String getSfzf() {
            return sfzf;
        }

        public void setSfzf(String sfzf) {
            this.sfzf = sfzf;
        }
    }
}
