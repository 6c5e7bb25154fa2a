/*
 * Stores a submit reply: a status code, a message and one nested object with an int id, an
 * order-number string and a double amount.
 */
package com.selnolin.yujianbao.ui.bean;

import java.io.Serializable;

/**
 * Answer of Pro_Submit / Car_Submit / Qiang_Submit. DataBean travels as ORDER_ID to the pay screens.
 */
public class OrderIdBean {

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
     * Only this nested class implements Serializable, not the outer bean. No serialVersionUID is
     * declared, so Java computes one from the class shape. Adding or renaming a field therefore
     * makes older serialized copies fail to read.
     */
    public static class DataBean implements Serializable {

        private int oid;
        private String ONum;
        private double money;

        public int getOid() {
            return oid;
        }

        public void setOid(int oid) {
            this.oid = oid;
        }

        public String getONum() {
            return ONum;
        }

        public void setONum(String ONum) {
            this.ONum = ONum;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }
    }
}
