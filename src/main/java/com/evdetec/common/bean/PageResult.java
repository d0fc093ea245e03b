/*
 * Paged response whose list BasePageActivity passes to its page helper; the other fields are
 * paging counts.
 */
package com.evdetec.common.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class PageResult<T> {

    // 总页数
    public int pages;
    // 当前页数
    public int currentPage;
    // 每页显示多少条
    public int pageSize;
    // 总记录数
    public int total;
    public List<T> list;
}
