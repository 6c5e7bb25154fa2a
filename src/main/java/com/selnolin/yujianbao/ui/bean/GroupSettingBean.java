/*
 * Wraps a status code, a message and one DataBean that pairs a count with a list of ListBean
 * members, each holding a uid, a nickname and a logo string.
 */
package com.selnolin.yujianbao.ui.bean;

import java.util.List;

/**
 * Answer of Qun_Person: a group's member count and members.
 */
public class GroupSettingBean {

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
         * count is stored apart from list and nothing keeps the two equal, so count may differ
         * from list.size().
         */
        private int count;
        /**
         * Null until setList runs; getList returns the stored list itself.
         */
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * uid is the only identifier on a member; nick and logo are plain strings that may be
             * null.
             */
            private int uid;
            private String nick;
            private String logo;

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public String getNick() {
                return nick;
            }

            public void setNick(String nick) {
                this.nick = nick;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }
        }
    }
}
