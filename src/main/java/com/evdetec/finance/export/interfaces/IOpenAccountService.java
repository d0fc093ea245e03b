/*
 * ARouter provider contract that opens an account flow chosen by type, by channel or by account
 * number, each with a Context.
 */
package com.evdetec.finance.export.interfaces;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IOpenAccountService extends IProvider {
    void openAccountByType(Context context, String type);
    void openAccountByChannel(Context context, String type);
    void openAccountByNo(Context context, String accountNo);
}
