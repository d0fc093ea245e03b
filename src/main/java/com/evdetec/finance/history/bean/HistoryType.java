/*
 * Row-type codes that TimeHeader, HistoryItem and CoreHistoryItem return from getItemType.
 */
package com.evdetec.finance.history.bean;

import androidx.annotation.Keep;

@Keep
public interface HistoryType {

    int ITEM_TIME = 0;
    int ITEM_HISTORY = 1;
    int ITEM_CORE = 2;
}
