/*
 * Holds one batch of items and whether more remain; @Keep stops shrinkers from removing it.
 */
package com.evdetec.common.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class ListResult<T> {

    public List<T> list;
    public boolean hasMore;

    public ListResult() {
    }

    public ListResult(List<T> list, boolean hasMore) {
        this.list = list;
        this.hasMore = hasMore;
    }
}
