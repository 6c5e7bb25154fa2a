/*
 * Carries msgcode, msg and a List of DataBean, each an id, a name and a head string. Accessors
 * store and return values as given, and getData returns the stored list itself.
 */
package com.selnolin.yujianbao.ui.bean;

import java.util.List;

/**
 * Answer of user_message / Quns_Logo: names and heads for chat users or groups.
 */
public class RongUserInfoM {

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

        /**
         * This id is a String, unlike the int ids of other beans, so it must be compared with
         * equals.
         */
        private String id;
        private String name;
        /**
         * head reads null when never set, so a caller needs a fallback before using it.
         */
        private String head;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }
    }
}
