package com.hss01248.dialog.interfaces;

public abstract class MyItemDialogListener {

    /**
     * item 点击事件
     * @param text  点击的条目的字符串
     * @param which  第几个条目，从0开始
     */
    public abstract void onItemClick(CharSequence text, int which);


    /**
     * Empty by default, so subclasses need not override it; only onItemClick must be implemented.
     */
    public  void onBottomBtnClick(){

    }
}
