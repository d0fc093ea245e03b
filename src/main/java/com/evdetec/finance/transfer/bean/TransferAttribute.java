package com.evdetec.finance.transfer.bean;

import androidx.annotation.Keep;

/**
 * All amounts are doubles. Comparisons against these limits inherit binary rounding.
 */
@Keep
public class TransferAttribute {

    /**
     * 转账 - 转账最小限额
     */
    public double minLimit;

    /**
     * 转账 - 单日转账额度
     */
    public double oneDayLimit;

    /**
     * 转账 - 单次转账额度
     */
    public double onceLimit;

    /**
     * 转账 - 当日已使用额度
     */
    public double todayUsedBalance;

    /**
     * 转账 - 安全提示
     */
    public String securityReminder;
}
