/*
 * Holds one page of invitation records plus paging counters, reachable both through public fields
 * and through matching getters and setters.
 */
package com.evdetec.promotion.invite.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public final class InvitationRecordBean {
    /**
     * The constructor stores the given list reference as is and may store null; the getters and
     * setters apply no checks either.
     */
    public List<InvitationRecordItemBean> list;
    public int currentPage;
    public int pages;
    public int total;
    public int pageSize;
    /**
     * Stored apart from currentPage and pages; nothing here keeps hasMore in step with them, so
     * callers rely on whatever the source set.
     */
    public boolean hasMore;

    public InvitationRecordBean(List<InvitationRecordItemBean> list, int currentPage, int pages, int total, int pageSize, boolean hasMore) {
        this.list = list;
        this.currentPage = currentPage;
        this.pages = pages;
        this.total = total;
        this.pageSize = pageSize;
        this.hasMore = hasMore;
    }

    public final List<InvitationRecordItemBean> getList() {
        return this.list;
    }

    public final void setList(List<InvitationRecordItemBean> list) {
        this.list = list;
    }

    public final int getCurrentPage() {
        return this.currentPage;
    }

    public final void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public final int getPages() {
        return this.pages;
    }

    public final void setPages(int pages) {
        this.pages = pages;
    }

    public final int getTotal() {
        return this.total;
    }

    public final void setTotal(int total) {
        this.total = total;
    }

    public final int getPageSize() {
        return this.pageSize;
    }

    public final void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public final boolean getHasMore() {
        return this.hasMore;
    }

    public final void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }
}
