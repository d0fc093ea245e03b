package com.evdetec.finance.export.interfaces;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 开启定期存款服务接口
 **/
public interface IOpenDepositService extends IProvider {
    /**
     * The principal, rate, limits and lock term are all passed as doubles.
     */
    void openDeposit(Context context, double principal, double feeRate, double minimum, double maximum, double lockTerm);
}
