package com.evdetec.finance.experience.bean;

import androidx.annotation.Keep;

import java.util.List;

/**
 * One page of experience-coupon income records, with the estimated return of all of them.
 */
@Keep
public class ExpCouponRecordPageBean {

    public List<ExpCouponRecordBean> list;
    public int currentPage;
    public int pages;
    public double estimatedReturn;

    public List<ExpCouponRecordBean> getList() {
        return list;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPages() {
        return pages;
    }

    public double getEstimatedReturn() {
        return estimatedReturn;
    }
}
