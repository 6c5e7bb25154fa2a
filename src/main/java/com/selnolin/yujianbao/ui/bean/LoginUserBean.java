/*
 * Stores a login reply: a status code, a message and one nested object. That object holds the
 * account's numeric id, display strings, a token, and an app id and secret pair. The classes only
 * hold values and do no checks.
 */
package com.selnolin.yujianbao.ui.bean;

/**
 * Answer of User_Login.
 */
public class LoginUserBean {

    private String msgcode;
    private String msg;
    /**
     * One object, not a list, so callers read getData().getU_Token() and similar directly. It is
     * null until set.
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
         * Reads 0 when never set, since an int field cannot be null.
         */
        private int id;
        private String U_nick;
        private String U_logo;
        /**
         * Kept as a plain String. Each accessor keeps the field's exact spelling, so getU_Token
         * and setU_Token pair with U_Token.
         */
        private String U_Token;
        private String appid;
        private String appsecret;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getU_nick() {
            return U_nick;
        }

        public void setU_nick(String U_nick) {
            this.U_nick = U_nick;
        }

        public String getU_logo() {
            return U_logo;
        }

        public void setU_logo(String U_logo) {
            this.U_logo = U_logo;
        }

        public String getU_Token() {
            return U_Token;
        }

        public void setU_Token(String U_Token) {
            this.U_Token = U_Token;
        }

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getAppsecret() {
            return appsecret;
        }

        public void setAppsecret(String appsecret) {
            this.appsecret = appsecret;
        }
    }
}
