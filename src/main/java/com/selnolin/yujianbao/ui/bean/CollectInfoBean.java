/*
 * Wraps a status code, a message and one DataBean whose single int isshou reports the collect
 * state.
 */
package com.selnolin.yujianbao.ui.bean;

/**
 * Answer of Add_Collect / Add_ShouChang / W_Del_Collect: isshou > 0 when now collected.
 */
public class CollectInfoBean {

    private String msgcode;
    private String msg;
    /**
     * Null until setData runs, so check getData() against null before calling getIsshou; an unset
     * isshou reads 0.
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

        private int isshou;

        public int getIsshou() {
            return isshou;
        }

        public void setIsshou(int isshou) {
            this.isshou = isshou;
        }
    }
}
