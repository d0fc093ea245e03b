/*
 * Stand-in for SmartRefreshLayout 1.x's RefreshKernel (com.scwang.smartrefresh.layout.api.RefreshKernel), which no registry serves at 1.x
 * (2.x moved to other packages).
 * What a header or footer may ask of the layout that holds it.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
    RefreshLayout getRefreshLayout();

    /** Moves the content by spinner px (down positive); isDragging while a finger pulls. */
    RefreshKernel moveSpinner(int spinner, boolean isDragging);
}
