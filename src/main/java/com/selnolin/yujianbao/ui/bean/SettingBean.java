/*
 * Holds a status code, a message and one DataBean of settings that are mostly Strings plus one
 * double and one int. Neither class implements Serializable, and no member validates or converts
 * values; each getter returns exactly what its setter stored, or null, 0 or 0.0 when never set.
 */
package com.selnolin.yujianbao.ui.bean;

public class SettingBean {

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
         * Most settings are held as Strings, so any arithmetic on one needs a parse first, and
         * Integer.parseInt or Double.parseDouble throws on a null or non-numeric value.
         */
        private String Tixian;
        private String FaPiaoNitice;
        private String S_JFgz;
        private String S_Yqgz;
        private String HongBao_count;
        private String RegContent;
        private String About;
        private String fukuan;
        private String Kaidian_content;
        private String tel;
        /**
         * JiFenToMoney (String) and fen_toMoney (double) are separate fields with no link in this
         * class; setting one leaves the other unchanged.
         */
        private String JiFenToMoney;
        private double fen_toMoney;
        private String link_U;
        /**
         * Declared int, so the meaning of each value is decided by the reading code; an unset
         * value reads 0.
         */
        private int Qz_shengji_U;
        /**
         * Stored as a String, so compareTo on it is lexicographic: "10" sorts before "9" unless
         * the reader converts the text first.
         */
        private String verson_U;

        public double getFen_toMoney() {
            return fen_toMoney;
        }

        public void setFen_toMoney(double fen_toMoney) {
            this.fen_toMoney = fen_toMoney;
        }

        public String getJiFenToMoney() {
            return JiFenToMoney;
        }

        /**
         * No this. is needed because the parameter jiFenToMoney differs from the field
         * JiFenToMoney only by case; renaming it to the exact field name would make it assign to
         * itself, and the same holds for the other setters with lower-cased parameters.
         */
        public void setJiFenToMoney(String jiFenToMoney) {
            JiFenToMoney = jiFenToMoney;
        }

        public String getLink_U() {
            return link_U;
        }

        public void setLink_U(String link_U) {
            this.link_U = link_U;
        }

        public int getQz_shengji_U() {
            return Qz_shengji_U;
        }

        public void setQz_shengji_U(int qz_shengji_U) {
            Qz_shengji_U = qz_shengji_U;
        }

        public String getVerson_U() {
            return verson_U;
        }

        public void setVerson_U(String verson_U) {
            this.verson_U = verson_U;
        }

        public String getS_JFgz() {
            return S_JFgz;
        }

        public void setS_JFgz(String s_JFgz) {
            S_JFgz = s_JFgz;
        }

        public String getS_Yqgz() {
            return S_Yqgz;
        }

        public void setS_Yqgz(String s_Yqgz) {
            S_Yqgz = s_Yqgz;
        }

        public String getHongBao_count() {
            return HongBao_count;
        }

        public void setHongBao_count(String hongBao_count) {
            HongBao_count = hongBao_count;
        }

        public String getFaPiaoNitice() {
            return FaPiaoNitice;
        }

        public void setFaPiaoNitice(String faPiaoNitice) {
            FaPiaoNitice = faPiaoNitice;
        }

        public String getRegContent() {
            return RegContent;
        }

        public void setRegContent(String regContent) {
            RegContent = regContent;
        }

        public String getAbout() {
            return About;
        }

        public void setAbout(String about) {
            About = about;
        }

        public String getFukuan() {
            return fukuan;
        }

        public void setFukuan(String fukuan) {
            this.fukuan = fukuan;
        }

        public String getKaidian_content() {
            return Kaidian_content;
        }

        public void setKaidian_content(String kaidian_content) {
            Kaidian_content = kaidian_content;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getTixian() {
            return Tixian;
        }

        public void setTixian(String tixian) {
            Tixian = tixian;
        }

    }
}
