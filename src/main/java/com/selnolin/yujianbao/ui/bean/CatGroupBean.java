/*
 * Carries the group list answer as a status code, a message and a list of DataBean rows, one per
 * group, each holding numeric flags and counts beside a name and an image string. The beans only
 * store and return values; nothing checks the counts or relates them to each other.
 */
package com.selnolin.yujianbao.ui.bean;

import java.util.List;

/**
 * Answer of Qun_List: the chat groups.
 */
public class CatGroupBean {

    private String msgcode;
    private String msg;
    /**
     * Null until setData is called; getData returns the stored list itself, so changes made
     * through it are seen by every holder of this bean.
     */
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

        private int ID;
        private String Name;
        private int MixCount;
        private int NowCount;
        private String Imgs;
        /**
         * Is_zai and IsMan are stored as ints rather than booleans, so a missing value reads as 0.
         */
        private int Is_zai;
        private int IsMan;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getMixCount() {
            return MixCount;
        }

        public void setMixCount(int MixCount) {
            this.MixCount = MixCount;
        }

        public int getNowCount() {
            return NowCount;
        }

        public void setNowCount(int NowCount) {
            this.NowCount = NowCount;
        }

        public String getImgs() {
            return Imgs;
        }

        public void setImgs(String Imgs) {
            this.Imgs = Imgs;
        }

        public int getIs_zai() {
            return Is_zai;
        }

        public void setIs_zai(int Is_zai) {
            this.Is_zai = Is_zai;
        }

        public int getIsMan() {
            return IsMan;
        }

        public void setIsMan(int IsMan) {
            this.IsMan = IsMan;
        }
    }
}
