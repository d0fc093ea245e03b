package com.evdetec.finance.export.interfaces;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 开启定期存款服务接口
 **/
public interface IOpenDepositService extends IProvider {
    /**
     * Opens the time deposits with the amounts of the time-deposit account.
     */
    void openDeposit(Context context, double totalAsset, double yesterdayEstimated, double cumulative, double xpGoldAmount, double totalAssetWithXpGold);
}
