/*
 * Stand-in for SmartRefreshLayout 1.x's DefaultRefreshInitializer (com.scwang.smartrefresh.layout.api.DefaultRefreshInitializer), which no registry serves at 1.x
 * (2.x moved to other packages).
 * Sets up each new layout.
 */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshInitializer {
    void initialize(Context context, RefreshLayout layout);
}
