/*
 * Holds msgcode, msg and a list of DataBean objects, each wrapping a single key string.
 */
package com.selnolin.yujianbao.ui.bean;

import java.util.List;

/**
 * Answer of Hot_Word.
 */
public class SearchHotBean {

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
         * Each entry is an object rather than a bare String, so callers read
         * getData().get(i).getKey(). data itself may be null.
         */
        private String key;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }
}
