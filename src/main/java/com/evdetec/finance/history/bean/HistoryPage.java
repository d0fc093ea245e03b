/*
 * One page of HistoryItem results plus in, out and balance totals.
 */
package com.evdetec.finance.history.bean;

import androidx.annotation.Keep;

import com.evdetec.common.bean.PageResult;

@Keep
public class HistoryPage extends PageResult<HistoryItem> {

    public double in;
    public double out;
    public double balance;
}
