/*
 * View-type codes returned by the portfolio entities' getItemType. Adapters pick a row layout from
 * them, so each value must stay distinct.
 */
package com.evdetec.finance.portfolio.entity;

import androidx.annotation.Keep;

@Keep
public interface ItemType {
    //总资产和收益
    int TYPE_TOTAL_RETURN = 1;
    //储蓄金和账户
    int TYPE_BANK_ACCOUNT = 2;
    //定期存款
    int TYPE_DEPOSIT_ACCOUNT = 3;
    //持仓项目均为空
    int TYPE_EMPTY_GUIDE = 4;

    //VIP SA
    int TYPE_VIP_SA = 5;

    int TYPE_BOTTOM = 6;
}
