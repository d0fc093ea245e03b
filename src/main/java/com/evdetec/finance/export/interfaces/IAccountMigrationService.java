/*
 * ARouter provider contract for migrating an account of a given type from one AccountInfo to
 * another, using a caller-supplied Context.
 */
package com.evdetec.finance.export.interfaces;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.cyvotix.business.account.bean.AccountInfo;

public interface IAccountMigrationService extends IProvider {

    void migrateAccount(String accountType, AccountInfo fromAccount, AccountInfo toAccount, Context context);
}
