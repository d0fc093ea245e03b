/*
 * Stand-in for SmartRefreshLayout 1.x's SpinnerStyle (com.scwang.smartrefresh.layout.constant.SpinnerStyle), which no registry serves at 1.x
 * (2.x moved to other packages).
 * How a header or footer moves with the pull: Translate moves it with the content; the layout
 * stand-in moves every style that way.
 */
package com.scwang.smartrefresh.layout.constant;

public class SpinnerStyle {
    public static final SpinnerStyle Translate = new SpinnerStyle("Translate");
    public static final SpinnerStyle Scale = new SpinnerStyle("Scale");
    public static final SpinnerStyle FixedBehind = new SpinnerStyle("FixedBehind");
    public static final SpinnerStyle FixedFront = new SpinnerStyle("FixedFront");

    private final String name;

    private SpinnerStyle(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
