package com.evdetec.finance.deposit.bean;

import androidx.annotation.Keep;

import java.util.List;

/**
 * One page of the time-deposit history: the records and the paging figures.
 */
@Keep
public class DepositHistoryReqonseBean {

    public List<DepositHistoryBean> list;
    public int currentPage;
    public int pages;
    public boolean hasMore;
    public int total;

    public List<DepositHistoryBean> getList() {
        return list;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPages() {
        return pages;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public int getTotal() {
        return total;
    }
}
