/*
 * Stand-in for SmartRefreshLayout 1.x's DimensionStatus (com.scwang.smartrefresh.layout.constant.DimensionStatus), which no registry serves at 1.x
 * (2.x moved to other packages).
 * Where a header or footer height came from, and whether the view was told of it.
 */
package com.scwang.smartrefresh.layout.constant;

public enum DimensionStatus {
    DefaultUnNotify(false),
    Default(true),
    CodeExactUnNotify(false),
    CodeExact(true);

    public final boolean notified;

    DimensionStatus(boolean notified) {
        this.notified = notified;
    }

    /** The same source, not yet told to the view. */
    public DimensionStatus unNotify() {
        if (notified) {
            return values()[ordinal() - 1];
        }
        return this;
    }

    /** The same source, told to the view. */
    public DimensionStatus notified() {
        if (!notified) {
            return values()[ordinal() + 1];
        }
        return this;
    }
}
