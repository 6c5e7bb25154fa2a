/*
 * Wraps msgcode, msg and a list whose element type is the nested PhotoRecognitionResultBean inside
 * RecognitionResultBean. That class, not this one, defines what each element holds.
 */
package com.selnolin.yujianbao.ui.bean;

import java.util.List;

/**
 * Answer of PhotoRecognitionResult_list: the user's recognition results.
 */
public class RecognitionListBean {

    private String msgcode;
    private String msg;
    /**
     * Because the element class is shared, any change to
     * RecognitionResultBean.DataBean.PhotoRecognitionResultBean also changes the elements of this
     * list.
     */
    private List<RecognitionResultBean.DataBean.PhotoRecognitionResultBean> data;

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

    public List<RecognitionResultBean.DataBean.PhotoRecognitionResultBean> getData() {
        return data;
    }

    public void setData(List<RecognitionResultBean.DataBean.PhotoRecognitionResultBean> data) {
        this.data = data;
    }
}
