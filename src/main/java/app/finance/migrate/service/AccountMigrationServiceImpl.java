/*
 * Registered under a router path as the account migration service. migrateAccount hands all its
 * arguments to the migration dialog activity's launch method, and init does nothing.
 */
package app.finance.migrate.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cyvotix.business.account.bean.AccountInfo;
import com.evdetec.finance.export.interfaces.IAccountMigrationService;
import com.evdetec.finance.migrate.activity.OpenMigrationDialogActivity;

/**
 * 余额迁移入口实现类
 */
@Route(path = "/finance/AccountMigrationService")
public class AccountMigrationServiceImpl implements IAccountMigrationService {

    @Override
    public void migrateAccount(String currentPage, AccountInfo fromAccount, AccountInfo toAccount, Context context) {
        // The page name and both accounts pass straight through with no checks here, so null
        // accounts reach the activity as given.
        OpenMigrationDialogActivity.launch(context, currentPage, fromAccount, toAccount);
    }

    @Override
    public void init(Context context) {
    }
}
