/*
 * A PageResult of BankBean entries with an extra hasMore flag.
 */
package com.evdetec.finance.payment.bean;

import androidx.annotation.Keep;

import com.evdetec.common.bean.PageResult;

@Keep
public class BankListBean extends PageResult<BankBean> {
    public boolean hasMore;
}
