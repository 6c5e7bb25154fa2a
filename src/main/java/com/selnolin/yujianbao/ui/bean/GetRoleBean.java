/*
 * Wraps a status code, a message and one DataBean with three ints: role, hours and count.
 */
package com.selnolin.yujianbao.ui.bean;

/**
 * Answer of Is_Feng.
 */
public class GetRoleBean {

    private String msgcode;
    private String msg;
    /**
     * Null until setData runs, so check it before reading role, hours or count.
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

        private int role;
        private int hours;
        /**
         * All three are ints that read 0 when unset, so a zero role cannot be told apart from a
         * missing one.
         */
        private int count;

        public int getRole() {
            return role;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public int getHours() {
            return hours;
        }

        public void setHours(int hours) {
            this.hours = hours;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
