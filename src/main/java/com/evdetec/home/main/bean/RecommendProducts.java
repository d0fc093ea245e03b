/*
 * Groups two recommendation lists: deposit products as RecommendCardItem and saList entries as
 * SvipCardItem rows.
 */
package com.evdetec.home.main.bean;

import androidx.annotation.Keep;

import com.cyvotix.business.card.bean.RecommendCardItem;

import java.util.List;

@Keep
public class RecommendProducts {

    public List<RecommendCardItem> depositList; //存款产品信息列表
    public List<SvipCardItem> saList;
}
