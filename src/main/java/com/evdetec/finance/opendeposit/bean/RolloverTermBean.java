package com.evdetec.finance.opendeposit.bean;

/**
 * One rollover choice of a new time deposit: its code, title and explanation, whether it can be
 * chosen and whether it is chosen.
 */
public class RolloverTermBean {

    public int code;
    public String title;
    public String data;
    public boolean enable;
    public boolean check;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
