package com.evdetec.finance.history.bean;

import androidx.annotation.Keep;

/**
 * 交易类型
 */
@Keep
public interface TransactionType {

    /**
     * 其他
     */
    int OTHER = -1;

    /**
     * 充值
     */
    int DEPOSIT_IN = 2;

    /**
     * 消费
     */
    int DEPOSIT_OUT = 1;

    /**
     * 还款
     */
    int PAYMENT = 3;

    /**
     * The codes do not follow their listing order (DEPOSIT_OUT is 1 and DEPOSIT_IN is 2), so match
     * by constant name and never by position.
     */
    int STRIKE = 4;

    /**
     * 利息
     */
    int INTEREST = 5;

    /**
     * 转入
     */
    int TRANSFER_IN = 6;

    /**
     * 转出
     */
    int TRANSFER_OUT = 7;

    /**
     * ATM 存
     */
    int ATM_IN = 8;

    /**
     * ATM 取
     */
    int ATM_OUT = 9;

    /**
     * 税
     */
    int TAX_DEDUCTION = 10;

    /**
     * 红包
     */
    int ANGPAO = 11;

    /**
     * 手续费
     */
    int FEE = 12;

    /**
     * VA 支付
     */
    int VA_PAY = 13;

    int QRIS_PAYMENT = 14;

    int QRIS_REFUND = 15;

    int AKU_TOP_UP = 16;

    /**
     * The codes run 1 to 17 with OTHER at -1, and a new code needs an unused number.
     */
    int FASPAY_VA = 17;
}
