/*
 * Holds one int, the minimum transfer amount, in the field MinLimit.
 */
package com.evdetec.finance.transfer.bean;

import androidx.annotation.Keep;

@Keep
public class FaspayMinLimitBean {
    /**
     * 转账 - 转账最小金额
     */
    public int MinLimit;
}
