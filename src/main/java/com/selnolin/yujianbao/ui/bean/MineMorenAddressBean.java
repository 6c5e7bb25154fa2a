/*
 * Stores a default-address reply: a status code, a message and one nested object. That object has
 * an int id, contact strings, an address string, a double youfei and an int ismoren flag.
 */
package com.selnolin.yujianbao.ui.bean;

/**
 * Answer of My_Address_moren: the default address.
 */
public class MineMorenAddressBean {

    private String msgcode;
    private String msg;
    /**
     * One object, not a list, that is null until set.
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
         * An int that reads 0 when never set.
         */
        private int id;
        private String person;
        /**
         * A String, so leading zeros and symbols are kept exactly as set.
         */
        private String tel;
        private String address;
        /**
         * A double that reads 0.0 when never set, so an unset value and a zero value look the
         * same.
         */
        private double youfei;
        /**
         * An int flag that reads 0 when never set. Nothing here restricts it to particular values.
         */
        private int ismoren;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public double getYoufei() {
            return youfei;
        }

        public void setYoufei(double youfei) {
            this.youfei = youfei;
        }

        public int getIsmoren() {
            return ismoren;
        }

        public void setIsmoren(int ismoren) {
            this.ismoren = ismoren;
        }
    }
}
