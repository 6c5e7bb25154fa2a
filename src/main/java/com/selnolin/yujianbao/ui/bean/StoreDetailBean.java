/*
 * Holds msgcode, msg and a single DataBean whose only content is a list named pl of PlBean
 * elements. Accessors pass the list reference through unchanged.
 */
package com.selnolin.yujianbao.ui.bean;

import java.util.List;

/**
 * A store's products (read by StoreDetailProductListAdapter, which binds none of their fields).
 */
public class StoreDetailBean {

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
         * pl is null until setPl runs, so guard for null before taking its size.
         */
        private List<PlBean> pl;

        public List<PlBean> getPl() {
            return pl;
        }

        public void setPl(List<PlBean> pl) {
            this.pl = pl;
        }

        /**
         * PlBean declares no fields, so an element holds nothing beyond its place in the list.
         */
        public static class PlBean {
        }
    }
}
