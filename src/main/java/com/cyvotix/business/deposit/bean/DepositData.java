/*
 * Wraps a list of deposit products of any DepositProduct subtype, together with a sale-time flag
 * and a message.
 */
package com.cyvotix.business.deposit.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class DepositData<T extends DepositProduct> {
    public List<T> depositList;
    /**
     * saleTime true 正常情况
     * false 不在售卖时间
     */
    public boolean saleTime;
    public String message;
}
