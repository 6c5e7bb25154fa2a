/*
 * Holds msgcode, msg and a List of DataBean, each one address record with an id, contact, address
 * parts, an int flag and a double. DataBean is Serializable, so a whole record can be written out
 * and read back as one object. Accessors store and return values without checks.
 */
package com.selnolin.yujianbao.ui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of My_Address. DataBean travels as Mine_Address / AddressBean.
 */
public class ReceiveAddressBean {

    private String msgcode;
    private String msg;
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

    /**
     * Serialization works because every field is a primitive or a String. A new field whose type
     * is not Serializable would make writing the object throw NotSerializableException. With no
     * serialVersionUID declared, Java derives one from the class shape, so changing the fields
     * changes that id.
     */
    public static class DataBean implements Serializable {

        /**
         * id reads 0 when never set, which cannot be told apart from a real id of 0.
         */
        private int id;
        private String person;
        private String tel;
        /**
         * address and U_address are two separate Strings alongside sheng, city and xian. Nothing
         * here derives one from the others or keeps them consistent.
         */
        private String address;
        private String U_address;
        private String sheng;
        private String city;
        private String xian;
        /**
         * setIsmoren stores any int; nothing here limits it to particular values.
         */
        private int ismoren;
        /**
         * youfei is a double with no range check, and it reads 0.0 when unset.
         */
        private double youfei;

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

        public String getU_address() {
            return U_address;
        }

        public void setU_address(String U_address) {
            this.U_address = U_address;
        }

        public String getSheng() {
            return sheng;
        }

        public void setSheng(String sheng) {
            this.sheng = sheng;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getXian() {
            return xian;
        }

        public void setXian(String xian) {
            this.xian = xian;
        }

        public int getIsmoren() {
            return ismoren;
        }

        public void setIsmoren(int ismoren) {
            this.ismoren = ismoren;
        }

        public double getYoufei() {
            return youfei;
        }

        public void setYoufei(double youfei) {
            this.youfei = youfei;
        }
    }
}
