/*
 * Filter pair of a date-type code and an account number, both set by the one constructor.
 */
package com.evdetec.finance.history.bean;

import androidx.annotation.Keep;

@Keep
public class FilterRequest {

    /**
     * 日期类型
     */
    public int dateType;

    /**
     * 筛选账号
     */
    public String accountNo;

    public FilterRequest(int dateType, String accountNo) {
        this.dateType = dateType;
        this.accountNo = accountNo;
    }
}
