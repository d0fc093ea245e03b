/*
 * Carries the three amount totals of a RedEnvelopePageResult as a MultiItemEntity list entry. Its
 * values are copied once in the constructor, so later changes to the page object do not reach it.
 */
package com.evdetec.promotion.redenvelope.bean;

import androidx.annotation.Keep;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 可提现部分数据对象
 */
@Keep
public class WithdrawItem implements MultiItemEntity {

    public double availableAmt;
    public double totalPacketAmt;
    public double withdrawnAmt;

    /**
     * A null page returns early and leaves all three totals at their default 0.0 instead of
     * throwing.
     */
    public WithdrawItem(RedEnvelopePageResult data) {
        if (data == null) {
            return;
        }
        availableAmt = data.getAvailableAmt();
        withdrawnAmt = data.getWithdrawnAmt();
        totalPacketAmt = data.getTotalPacketAmt();
    }

    public double getAvailableAmt() {
        return availableAmt;
    }

    public double getTotalPacketAmt() {
        return totalPacketAmt;
    }

    public double getWithdrawnAmt() {
        return withdrawnAmt;
    }

    public void setAvailableAmt(double availableAmt) {
        this.availableAmt = availableAmt;
    }

    public void setTotalPacketAmt(double totalPacketAmt) {
        this.totalPacketAmt = totalPacketAmt;
    }

    public void setWithdrawnAmt(double withdrawnAmt) {
        this.withdrawnAmt = withdrawnAmt;
    }

    /**
     * Always type 0, so an adapter that keys on item type puts every WithdrawItem under the same
     * view type.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
