/*
 * Mirrors RebateIncomFirstBean with Two-prefixed fields: a status code, a message and a list of
 * DataBean rows of user fields plus TwoMony, TwoJifen and TwoCount. Unlike that class, neither
 * this class nor its DataBean implements Serializable, so standard Java serialization of either
 * throws NotSerializableException. All members are plain getter/setter pairs with no checks.
 */
package com.selnolin.yujianbao.ui.bean;

import java.util.List;

public class RebateIncomSecondBean {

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

    public static class DataBean {

        private String UNick;
        private String UTel;
        private int Uid;
        private String Udate;
        /**
         * A double, so amounts carry binary rounding: adding 0.1 and 0.2 yields
         * 0.30000000000000004 until the value is rounded for display.
         */
        private double TwoMony;
        private String TwoJifen;
        /**
         * TwoCount is a String, whereas OneCount in RebateIncomFirstBean is an int, so code shared
         * between the two lists cannot read the counts the same way; "5" must go through
         * Integer.parseInt before arithmetic, which throws on null or non-numeric text.
         */
        private String TwoCount;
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

        public double getTwoMony() {
            return TwoMony;
        }

        public void setTwoMony(double TwoMony) {
            this.TwoMony = TwoMony;
        }

        public String getTwoJifen() {
            return TwoJifen;
        }

        public void setTwoJifen(String TwoJifen) {
            this.TwoJifen = TwoJifen;
        }

        public String getTwoCount() {
            return TwoCount;
        }

        public void setTwoCount(String TwoCount) {
            this.TwoCount = TwoCount;
        }
    }
}
