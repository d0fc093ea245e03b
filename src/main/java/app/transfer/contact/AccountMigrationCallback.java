/*
 * Turns an account-list response into display rows for AccountListViewModel. Each account gets a
 * row type that decides whether a migration prompt goes with it. deliver hands every response to
 * handleAccounts, which ends the loading dialog, finds the migration target and publishes the
 * rows. Empty responses end in the empty state, and errors end in a message on errorLiveData.
 */
package app.transfer.contact;

import app.bank.common.net.AppUtils;
import com.cyvotix.business.account.bean.AccountInfo;
import com.cyvotix.business.account.bean.AccountListInfo;
import com.evdetec.finance.transfer.bean.AccountItem;

import app.net.callback.ResultCallback;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

public class AccountMigrationCallback extends ResultCallback<AccountListInfo> {

    public final AccountListViewModel viewModel;
    public final boolean migrateEnabled;
    public final double balanceThreshold;

    public AccountMigrationCallback(AccountListViewModel viewModel, boolean enabled, double threshold) {
        this.viewModel = viewModel;
        migrateEnabled = enabled;
        balanceThreshold = threshold;
    }

    @Override
    public void deliver(AccountListInfo info) {
        handleAccounts(info);
    }

    @Override
    public void onEmpty() {
        AppUtils.dismissLoadingDialog();
        viewModel.showEmpty();
    }

    @Override
    public boolean shouldIgnoreError(String code, String msg, AccountListInfo accountListInfo) {
        AppUtils.dismissLoadingDialog();
        viewModel.errorLiveData.setValue(msg);
        return true;
    }

    public void handleAccounts(AccountListInfo info) {
        AppUtils.dismissLoadingDialog();
        // A null or empty account list is treated like an empty response: the page shows its empty
        // state and no rows are published.
        if (info.accounts == null || info.accounts.isEmpty()) {
            AppUtils.dismissLoadingDialog();
            viewModel.showEmpty();
            return;
        }

        // 过滤出底包账户(非SVIP)
        AccountInfo migrateAccount = null;
        for (AccountInfo account : info.accounts) {
            if ("ICORE".equals(account.chnlType) && !"SVIP".equals(account.type)) {
                migrateAccount = account;
                break;
            }
        }

        // migrateAccount is reassigned in the loop, so the anonymous Function can only capture it
        // through this effectively final copy. It stays null when no account has channel "ICORE"
        // and a type other than "SVIP", and then rows of type 1 and 2 carry a null migrateAccount.
        AccountInfo finalAccount = migrateAccount;
        boolean finalMigrateEnabled = migrateEnabled;
        double finalThreshold = balanceThreshold;

        List<MultiItemEntity> list = info.accounts.stream().map(new Function<AccountInfo, AccountItem>() {
            @Override
            public AccountItem apply(AccountInfo account) {
                AccountItem item = new AccountItem();

                // Type 1 wins over the balance check: with migration enabled, every account whose
                // channel is not "ICORE" gets type 1. Any other account below the threshold gets
                // type 2. For example, with threshold 100 a balance of 50 gives 2, while a balance
                // of 100 gives 0 because the comparison is strict.
                if (finalMigrateEnabled && !"ICORE".equals(account.chnlType)) {
                    item.itemType = 1;
                    item.migrateAccount = finalAccount;
                } else if (finalThreshold > account.accountBalance) {
                    item.itemType = 2;
                    item.migrateAccount = finalAccount;
                } else {
                    item.itemType = 0;
                }

                item.account = account;
                return item;
            }
        }).collect(Collectors.toList());

        viewModel.accountsLive.setValue(list);
        viewModel.hideLoading();
    }
}
