/*
 * Holds a status code, a message and a list of DataBean rows, each with user fields plus the
 * One-prefixed amount, Jifen and count fields. Both the outer class and DataBean implement
 * Serializable and declare no serialVersionUID, so the JVM derives one from the class shape and
 * adding, removing or retyping a field makes previously serialized instances fail to read back.
 */
package com.selnolin.yujianbao.ui.bean;

import java.io.Serializable;
import java.util.List;

public class RebateIncomFirstBean implements Serializable{

    private String msgcode;
    private String msg;
    /**
     * A list rather than a single object; getData returns this same list, so changes made through
     * it show up in the bean.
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

    /**
     * Must stay Serializable, because serializing the outer bean also serializes every DataBean in
     * data and would throw NotSerializableException otherwise.
     */
    public static class DataBean implements Serializable{

        private String UNick;
        private String UTel;
        private int Uid;
        private String Udate;
        /**
         * OneMony is a double while OneJifen is a String and OneCount an int, so the three One
         * fields need different handling when shown or added up.
         */
        private double OneMony;
        private String OneJifen;
        private int OneCount;
        private String Ulogo;

        public String getUlogo() {
            return Ulogo;
        }

        public void setUlogo(String ulogo) {
            Ulogo = ulogo;
        }

        public String getUNick() {
            return UNick;
        }

        public void setUNick(String UNick) {
            this.UNick = UNick;
        }

        public String getUTel() {
            return UTel;
        }

        public void setUTel(String UTel) {
            this.UTel = UTel;
        }

        public int getUid() {
            return Uid;
        }

        public void setUid(int Uid) {
            this.Uid = Uid;
        }

        public String getUdate() {
            return Udate;
        }

        public void setUdate(String Udate) {
            this.Udate = Udate;
        }

        public double getOneMony() {
            return OneMony;
        }

        public void setOneMony(double OneMony) {
            this.OneMony = OneMony;
        }

        public String getOneJifen() {
            return OneJifen;
        }

        public void setOneJifen(String OneJifen) {
            this.OneJifen = OneJifen;
        }

        public int getOneCount() {
            return OneCount;
        }

        public void setOneCount(int OneCount) {
            this.OneCount = OneCount;
        }
    }
}
