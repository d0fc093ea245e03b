/*
 * Holds one red packet from a page list and keeps the amount as the text it arrived with.
 * getRedPacketsAmtD turns that text into a number, while the other members only read and write
 * fields.
 */
package com.evdetec.promotion.redenvelope.bean;

import androidx.annotation.Keep;

/**
 * 红包信息对象
 */
@Keep
public class RedPacketBean {

    public String redProdName;
    public String redPacketsReceiveTime;
    public String redPacketsAmt;

    public RedPacketBean() {
    }

    public String getRedPacketsAmt() {
        return redPacketsAmt;
    }

    /**
     * Parses the text and falls back to 0 on any exception, null included; for example "12.50"
     * gives 12.5, while "abc" or null gives 0.
     */
    public double getRedPacketsAmtD() {
        double d = 0;
        try {
            d = Double.parseDouble(redPacketsAmt);
        } catch (Exception ignored) {
        }
        return d;
    }

    public String getRedPacketsReceiveTime() {
        return redPacketsReceiveTime;
    }

    public String getRedProdName() {
        return redProdName;
    }

    public void setRedPacketsAmt(String redPacketsAmt) {
        this.redPacketsAmt = redPacketsAmt;
    }

    public void setRedPacketsReceiveTime(String redPacketsReceiveTime) {
        this.redPacketsReceiveTime = redPacketsReceiveTime;
    }

    public void setRedProdName(String redProdName) {
        this.redProdName = redProdName;
    }
}
