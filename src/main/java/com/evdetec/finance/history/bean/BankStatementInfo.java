/*
 * Plain data holder for one bank statement line, made only of public fields with no logic.
 * transactionType is an int meant to match the TransactionType constants, and the class itself
 * does not fix the unit of transactionTime.
 */
package com.evdetec.finance.history.bean;

import androidx.annotation.Keep;

@Keep
public class BankStatementInfo {
    /**
     * 交易流水号
     */
    public String traxId;

    /**
     * 交易类型
     * 见 {@link com.evdetec.finance.history.bean.TransactionType}
     */
    public int transactionType;

    /**
     * 交易渠道
     */
    public String traxChannel;

    /**
     * 交易金额
     */
    public double amount;

    /**
     * 交易后余额
     */
    public double balAfterTrax;

    /**
     * 交易时间
     */
    public long transactionTime;

    /**
     * 交易描述
     */
    public String description;

    /**
     * 图标 URL
     */
    public String iconUrl;

    /**
     * 交易手续费类型
     */
    public int feeType;

    /**
     * 对方账户账号
     */
    public String oppAcctNo;

    /**
     * 对方账户名称
     */
    public String oppAcctName;

    /**
     * 对方银行
     */
    public String oppBank;

    /**
     * 账户账号
     */
    public String acctNo;
}
