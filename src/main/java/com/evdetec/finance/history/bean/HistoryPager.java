/*
 * One page of CoreHistoryItem results plus inAmount and outAmount totals.
 */
package com.evdetec.finance.history.bean;

import androidx.annotation.Keep;

import com.evdetec.common.bean.PageResult;

@Keep
public class HistoryPager extends PageResult<CoreHistoryItem> {

    public double inAmount;
    public double outAmount;
}
