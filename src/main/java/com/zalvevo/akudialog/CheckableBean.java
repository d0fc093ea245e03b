/*
 * Holds one displayed item plus a selection flag, initially false; Serializable so it can travel
 * as dialog data.
 */
package com.zalvevo.akudialog;

import java.io.Serializable;

/**
 * 适配CheckableAdapter<br>
 * 需要Dialog数据显示功能，才需要实现Serializable接口。
 *
 */
public class CheckableBean implements Serializable {
    /**
     * 要显示的数据
     */
    public CharSequence item;

    /**
     * 标志位，表示该项是否被选择
     */
    public boolean isSelected = false;

    public CheckableBean(CharSequence item) {
        this.item = item;
    }
}
