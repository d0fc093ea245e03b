package com.evdetec.home.main.bean;

import androidx.annotation.Keep;

/**
 * Values must stay distinct, since items report them from getItemType.
 */
@Keep
public interface HomeType {

    //登录引导
    int TYPE_GUIDE_HEADER = 100;
    //轮播列表
    int TYPE_BANNER = 101;
    //已绑定卡
    int TYPE_BOUND = 102;
    int TYPE_ABOUT = 103;
    //开户引导
    int TYPE_OPEN_ACCOUNT = 104;
    //neo now
    int TYPE_NEO_NOW = 105;
    //单图
    int TYPE_SINGLE_IMAGE = 106;
    //双图
    int TYPE_DOUBLE_IMAGE = 107;
}
