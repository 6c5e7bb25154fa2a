/*
 * Carries one profile answer: msgcode and msg sit beside a DataBean that gathers personal,
 * hospital, shop and location fields into one flat object. Each getter returns its field as
 * stored, and each setter overwrites it without validation. Any String that was never set
 * therefore reads as null, and callers must allow for that. The int fields age, U_Yid and U_role
 * read 0 instead, which cannot be told apart from a real zero.
 */
package com.selnolin.yujianbao.ui.bean;

/**
 * Answer of User_info / W_User_Info: the user, doctor or shop profile.
 */
public class PersonInfoBean {

    /**
     * msgcode is a String, so comparing it with an expected code needs equals rather than ==.
     */
    private String msgcode;
    private String msg;
    /**
     * data stays null until setData runs. msgcode and msg can be filled while data is still null,
     * so check getData() before reading any profile field.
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

    /**
     * DataBean is a static nested class, so it can be created and passed around without a
     * PersonInfoBean instance.
     */
    public static class DataBean {

        private String logo;
        private String nick;
        private String name;
        private String sex;
        /**
         * age is a primitive int, so a DataBean that was never given an age reports 0 rather than
         * null.
         */
        private int age;
        private String tel;
        private String email;
        /**
         * The accessors keep the field spelling exactly, capitals and underscore included, as in
         * getU_miaoshu and setYsName. Any code that reads these values by name depends on that
         * spelling.
         */
        private String U_miaoshu;
        private String keshi;
        private String zhiwei;
        private String hospital;
        private int U_Yid;
        private String YsName;
        /**
         * setU_role stores any int, negatives included; nothing here limits the range.
         */
        private int U_role;
        private String shopName;
        private String shopPerson;
        private String shopTel;
        private String shopMS;
        /**
         * sheng, city, xian and address are four separate Strings with no combined form. A caller
         * that shows one address line must join them itself and handle any of them being null.
         */
        private String sheng;
        private String city;
        private String xian;
        private String address;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getU_miaoshu() {
            return U_miaoshu;
        }

        public void setU_miaoshu(String U_miaoshu) {
            this.U_miaoshu = U_miaoshu;
        }

        public String getKeshi() {
            return keshi;
        }

        public void setKeshi(String keshi) {
            this.keshi = keshi;
        }

        public String getZhiwei() {
            return zhiwei;
        }

        public void setZhiwei(String zhiwei) {
            this.zhiwei = zhiwei;
        }

        public String getHospital() {
            return hospital;
        }

        public void setHospital(String hospital) {
            this.hospital = hospital;
        }

        public int getU_Yid() {
            return U_Yid;
        }

        public void setU_Yid(int U_Yid) {
            this.U_Yid = U_Yid;
        }

        public String getYsName() {
            return YsName;
        }

        public void setYsName(String YsName) {
            this.YsName = YsName;
        }

        public int getU_role() {
            return U_role;
        }

        public void setU_role(int U_role) {
            this.U_role = U_role;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopPerson() {
            return shopPerson;
        }

        public void setShopPerson(String shopPerson) {
            this.shopPerson = shopPerson;
        }

        public String getShopTel() {
            return shopTel;
        }

        public void setShopTel(String shopTel) {
            this.shopTel = shopTel;
        }

        public String getShopMS() {
            return shopMS;
        }

        public void setShopMS(String shopMS) {
            this.shopMS = shopMS;
        }

        public String getSheng() {
            return sheng;
        }

        public void setSheng(String sheng) {
            this.sheng = sheng;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getXian() {
            return xian;
        }

        public void setXian(String xian) {
            this.xian = xian;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
