/*
 * Carries three invoice strings, type, name and number, with no checks on their content;
 * implementing Serializable lets an instance travel through Java serialization whole, and because
 * all three fields are String nothing more is needed for that.
 */
package com.selnolin.yujianbao.ui.bean;

import java.io.Serializable;

/**
 * Invoice details returned by FapiaoMessageActivity as USER_FAPIAO.
 */
public class FaPiaoBean implements Serializable {

    private String type;
    private String name;
    private String number;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
