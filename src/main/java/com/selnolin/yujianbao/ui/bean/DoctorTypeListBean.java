/*
 * Holds a msgcode and msg pair and a list of DataBean entries with Zj_* fields, is_guan and a
 * boolean checked. Both the outer class and DataBean implement Serializable, so the whole response
 * can go through Java serialization as long as the list object stored in data is itself
 * serializable. Neither class declares serialVersionUID, so the runtime derives one from the class
 * shape. Adding, removing or retyping a field therefore stops previously serialized forms from
 * loading.
 */
package com.selnolin.yujianbao.ui.bean;

import java.io.Serializable;
import java.util.List;

public class DoctorTypeListBean implements Serializable {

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

    /**
     * DataBean must stay Serializable as well, because serializing the outer object writes every
     * entry of the data list.
     */
    public static class DataBean implements Serializable {

        private int Zj_id;
        private String Zj_name;
        private String Zj_logo;
        private String Zj_KeShi;
        private String Zj_hospital;
        private String Zj_ZhiCheng;
        private String Zj_Detile;
        private String Zj_Good_At;
        private int is_guan;

        public String getZj_logo() {
            return Zj_logo;
        }

        /**
         * The parameter zj_logo differs in case from the field Zj_logo, so the assignment targets
         * the field without needing this.
         */
        public void setZj_logo(String zj_logo) {
            Zj_logo = zj_logo;
        }

        /**
         * checked has no counterpart in DoctorDetailBean.DataBean and starts as false for every
         * new entry. Its getter is named getChecked.
         */
        private boolean checked;

        public boolean getChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public int getZj_id() {
            return Zj_id;
        }

        public void setZj_id(int Zj_id) {
            this.Zj_id = Zj_id;
        }

        public String getZj_name() {
            return Zj_name;
        }

        public void setZj_name(String Zj_name) {
            this.Zj_name = Zj_name;
        }

        public String getZj_KeShi() {
            return Zj_KeShi;
        }

        public void setZj_KeShi(String Zj_KeShi) {
            this.Zj_KeShi = Zj_KeShi;
        }

        public String getZj_hospital() {
            return Zj_hospital;
        }

        public void setZj_hospital(String Zj_hospital) {
            this.Zj_hospital = Zj_hospital;
        }

        public String getZj_ZhiCheng() {
            return Zj_ZhiCheng;
        }

        public void setZj_ZhiCheng(String Zj_ZhiCheng) {
            this.Zj_ZhiCheng = Zj_ZhiCheng;
        }

        public String getZj_Detile() {
            return Zj_Detile;
        }

        public void setZj_Detile(String Zj_Detile) {
            this.Zj_Detile = Zj_Detile;
        }

        public String getZj_Good_At() {
            return Zj_Good_At;
        }

        public void setZj_Good_At(String Zj_Good_At) {
            this.Zj_Good_At = Zj_Good_At;
        }

        public int getIs_guan() {
            return is_guan;
        }

        public void setIs_guan(int is_guan) {
            this.is_guan = is_guan;
        }
    }
}
