/*
 * Holds one account summary: msgcode and msg beside a DataBean with profile text, role and
 * shop-status ints, a points string, a money double and five order counters. Each accessor passes
 * its value straight through with no validation or conversion. Unset Strings read null and unset
 * numbers read 0, so a zero counter and a missing one look the same.
 */
package com.selnolin.yujianbao.ui.bean;

/**
 * Answer of W_User_center.
 */
public class PersonalCenterbean {

    private String msgcode;
    private String msg;
    /**
     * data stays null until setData runs, so check getData() before reading any summary field.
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

    /**
     * DataBean is a static nested class and can be built on its own, for example with new
     * PersonalCenterbean.DataBean().
     */
    public static class DataBean {

        private String U_logo;
        private String U_nick;
        private String U_tel;
        /**
         * U_back_reason is a plain String that may be null; nothing here links it to
         * U_shop_status.
         */
        private String U_back_reason;
        private int U_role;
        /**
         * setU_role and setU_shop_status store any int; no allowed set of values is enforced here.
         */
        private int U_shop_status;
        private String YQM;
        /**
         * JiFen is kept as text, unlike U_Mony. Arithmetic on it needs an explicit parse, and
         * Integer.parseInt throws NumberFormatException on non-numeric text or null.
         */
        private String JiFen;
        /**
         * U_Mony is a double, so 12.5 stays 12.5; rounding or formatting it for display, such as
         * to two decimals, is left to the caller.
         */
        private double U_Mony;
        /**
         * Dfk, Dfh, Dsh, Dpj and Ywc are five independent int counters. Nothing here ties them
         * together or keeps them non-negative, and each reads 0 until it is set.
         */
        private int Dfk;
        private int Dfh;
        private int Dsh;
        private int Dpj;
        private int Ywc;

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

        public String getU_tel() {
            return U_tel;
        }

        public void setU_tel(String U_tel) {
            this.U_tel = U_tel;
        }

        public String getU_back_reason() {
            return U_back_reason;
        }

        public void setU_back_reason(String U_back_reason) {
            this.U_back_reason = U_back_reason;
        }

        public int getU_role() {
            return U_role;
        }

        public void setU_role(int U_role) {
            this.U_role = U_role;
        }

        public int getU_shop_status() {
            return U_shop_status;
        }

        public void setU_shop_status(int U_shop_status) {
            this.U_shop_status = U_shop_status;
        }

        public String getYQM() {
            return YQM;
        }

        public void setYQM(String YQM) {
            this.YQM = YQM;
        }

        public String getJiFen() {
            return JiFen;
        }

        public void setJiFen(String JiFen) {
            this.JiFen = JiFen;
        }

        public double getU_Mony() {
            return U_Mony;
        }

        public void setU_Mony(double U_Mony) {
            this.U_Mony = U_Mony;
        }

        public int getDfk() {
            return Dfk;
        }

        public void setDfk(int Dfk) {
            this.Dfk = Dfk;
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

        public int getDpj() {
            return Dpj;
        }

        public void setDpj(int Dpj) {
            this.Dpj = Dpj;
        }

        public int getYwc() {
            return Ywc;
        }

        public void setYwc(int Ywc) {
            this.Ywc = Ywc;
        }
    }
}
