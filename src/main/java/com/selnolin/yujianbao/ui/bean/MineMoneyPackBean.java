/*
 * Stores a wallet reply: a status code, a message and one nested object of three double amounts
 * and an int flag. Values are only stored and returned.
 */
package com.selnolin.yujianbao.ui.bean;

/**
 * Answer of My_MoneyPick: the wallet.
 */
public class MineMoneyPackBean {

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

    public static class DataBean {

        /**
         * The three amounts are doubles, and each reads 0.0 when never set, so an unset amount
         * cannot be told apart from a real zero.
         */
        private double U_Yue;
        private double U_Fan_Mony;
        private double U_Tixian_Mony;
        /**
         * An int flag that reads 0 when never set. Nothing here limits it to particular values.
         */
        private int Tx_Open;

        public double getU_Yue() {
            return U_Yue;
        }

        public void setU_Yue(double U_Yue) {
            this.U_Yue = U_Yue;
        }

        public double getU_Fan_Mony() {
            return U_Fan_Mony;
        }

        public void setU_Fan_Mony(double U_Fan_Mony) {
            this.U_Fan_Mony = U_Fan_Mony;
        }

        public double getU_Tixian_Mony() {
            return U_Tixian_Mony;
        }

        public void setU_Tixian_Mony(double U_Tixian_Mony) {
            this.U_Tixian_Mony = U_Tixian_Mony;
        }

        public int getTx_Open() {
            return Tx_Open;
        }

        public void setTx_Open(int Tx_Open) {
            this.Tx_Open = Tx_Open;
        }
    }
}
