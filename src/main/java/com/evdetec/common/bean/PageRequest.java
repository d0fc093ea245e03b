/*
 * Request for one page of data; pageSize is 10 unless the two-argument constructor sets it.
 */
package com.evdetec.common.bean;

import androidx.annotation.Keep;

@Keep
public class PageRequest {

    // 当前页数
    public int currentPage;
    // 每页显示多少条
    public int pageSize = 10;

    /**
     * Leaves pageSize at its default of 10.
     */
    public PageRequest(int currentPage) {
        this.currentPage = currentPage;
    }

    public PageRequest(int currentPage, int pageSize) {
        this.currentPage = currentPage;
        this.pageSize = pageSize;
    }
}
