/*
 * Wraps a status code, a message and one DataBean that pairs a double UseMony with Man, Jian and
 * My_jifen held as strings and an int Is_show.
 */
package com.selnolin.yujianbao.ui.bean;

/**
 * Answer of Submit_My_jifen: the points an order may use.
 */
public class ConfirmJifenBean {

    private String msgcode;
    private String msg;
    /**
     * Null until setData runs.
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

        private double UseMony;
        /**
         * Man, Jian and My_jifen arrive as strings although UseMony is a double, so any arithmetic
         * on them needs a parse first, which fails on null or non-numeric text.
         */
        private String Man;
        private String Jian;
        private String My_jifen;
        /**
         * Is_show is an int flag; left unset it reads 0.
         */
        private int Is_show;

        public double getUseMony() {
            return UseMony;
        }

        public void setUseMony(double UseMony) {
            this.UseMony = UseMony;
        }

        public String getMan() {
            return Man;
        }

        public void setMan(String Man) {
            this.Man = Man;
        }

        public String getJian() {
            return Jian;
        }

        public void setJian(String Jian) {
            this.Jian = Jian;
        }

        public String getMy_jifen() {
            return My_jifen;
        }

        public void setMy_jifen(String My_jifen) {
            this.My_jifen = My_jifen;
        }

        public int getIs_show() {
            return Is_show;
        }

        public void setIs_show(int Is_show) {
            this.Is_show = Is_show;
        }
    }
}
