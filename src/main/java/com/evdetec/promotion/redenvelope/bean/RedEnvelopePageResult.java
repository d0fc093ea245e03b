/*
 * Holds one red-envelope page response: the total, available and withdrawn amounts, an advert, and
 * a paged list of RedPacketBean entries. WithdrawItem copies the three totals out of it so they
 * can be shown apart from the list. Public fields are mirrored by plain getters and setters, and
 * @Keep stops the shrinker from removing or renaming the class.
 */
package com.evdetec.promotion.redenvelope.bean;

import androidx.annotation.Keep;

import com.cyvotix.business.advert.bean.AdvertBean;
import com.evdetec.common.bean.PageResult;

/**
 * 红包页面
 */
@Keep
public class RedEnvelopePageResult {

    public double totalPacketAmt;
    public double availableAmt;
    public double withdrawnAmt;
    public AdvertBean advertBean;

    /**
     * Paged list of individual packets; it stays null until set, and nothing here guards against
     * that.
     */
    public PageResult<RedPacketBean> pageData;

    public AdvertBean getAdvertBean() {
        return advertBean;
    }

    public double getAvailableAmt() {
        return availableAmt;
    }

    public PageResult<RedPacketBean> getPageData() {
        return pageData;
    }

    public double getTotalPacketAmt() {
        return totalPacketAmt;
    }

    public double getWithdrawnAmt() {
        return withdrawnAmt;
    }

    public void setAdvertBean(AdvertBean advertBean) {
        this.advertBean = advertBean;
    }

    public void setAvailableAmt(double availableAmt) {
        this.availableAmt = availableAmt;
    }

    public void setPageData(PageResult<RedPacketBean> pageData) {
        this.pageData = pageData;
    }

    public void setTotalPacketAmt(double totalPacketAmt) {
        this.totalPacketAmt = totalPacketAmt;
    }

    public void setWithdrawnAmt(double withdrawnAmt) {
        this.withdrawnAmt = withdrawnAmt;
    }
}
