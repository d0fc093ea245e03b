/*
 * Draws the bank-accounts section (type 2) as a nested horizontal list of BankAccountAdapter
 * cards, and carries out the actions picked from each card's option sheet. createViewHolder builds
 * the inner list and its adapter and stores both in public fields. convert then chooses a layout
 * manager and feeds in the accounts. PortfolioChildClickListener calls back into
 * onCbsOptionSelected or onCoreOptionSelected with the index the user picked. The fields always
 * point at the most recently created holder, so convert and the option handlers work on that
 * holder's list.
 */
package finance.portfolio.provider;

import app.toast.ToastUtils;
import app.bank.common.net.AppUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvotix.business.account.bean.AccountInfo;
import com.evdetec.common.widget.NoScrollLinearLayoutManager;
import com.evdetec.finance.R;
import com.evdetec.finance.portfolio.entity.BankInfo;
import com.evdetec.finance.transfer.activity.TransferActivity;

import app.analytics.event.ClickEventBuilder;
import app.ui.adapter.ChildClickViewHolder;
import app.ui.adapter.ItemProvider;
import com.chad.library.adapter.base.BaseViewHolder;
import finance.portfolio.adapter.BankAccountAdapter;

import java.util.List;

public class BankSectionProvider extends ItemProvider {

    /**
     * Both fields are null until createViewHolder runs, and every later createViewHolder call
     * overwrites them.
     */
    public RecyclerView recyclerView;
    public BankAccountAdapter adapter;

    @Override public int viewType() {
        return 2;
    }

    @Override public int layout() {
        return R.layout.finance_portfolio_item_bank_account;
    }

    @Override public void convert(BaseViewHolder helper, Object data, int position) {
        ChildClickViewHolder cHolder = (ChildClickViewHolder) helper;
        BankInfo bankInfo = (BankInfo) data;

        List<AccountInfo> list = bankInfo.accounts;
        // More than one account gets an ordinary LinearLayoutManager. A null list, an empty list
        // or a single account gets NoScrollLinearLayoutManager. A new manager is created on every
        // bind.
        if(list != null && list.size() > 1){
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        }else{
            recyclerView.setLayoutManager(new NoScrollLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        }

        // The cards size themselves from the adapter's item count, so this data also decides
        // between full-width and 316dp cards.
        adapter.setNewData(bankInfo.accounts);
    }

    @Override public BaseViewHolder createViewHolder(View view) {
        ChildClickViewHolder baseViewHolder = new ChildClickViewHolder(view);

        recyclerView = baseViewHolder.getView(R.id.recycler_view);
        // This is only the starting manager; convert replaces it on each bind.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        adapter = new BankAccountAdapter();
        // The listener receives this provider so it can reach mContext and the two option
        // handlers.
        adapter.setOnItemChildClickListener(new PortfolioChildClickListener(this));

        recyclerView.setAdapter(adapter);
        return baseViewHolder;
    }

    public void onCbsOptionSelected(AccountInfo accountInfo, int selectedIndex) {
        // selectedIndex is the row picked in the sheet built from finance_portfolio_cbs_opt_list.
        // Index 0 migrates the balance: the target is the first shown account whose chnlType is
        // "ICORE", or null if none is shown. Any index other than 0, 1 or 2 does nothing.
        if(selectedIndex == 0){ //balanceMigration
            AccountInfo targetAccount = null;
            List<AccountInfo> list = adapter.getData();
            for (AccountInfo ai : list) {
                if("ICORE".equals(ai.chnlType)){
                    targetAccount = ai;
                    break;
                }
            }
            // "200" is the same value used as the page id in this screen's click events.
            AppUtils.getAccountMigrationService().migrateAccount("200", accountInfo, targetAccount, mContext);

            //埋点
            new ClickEventBuilder().withPageId("200").withPageName("Account_Page")
                    .withElementId("200004")
                    .withElementName("balance_migration_button")
                    .track2();
        }else if(selectedIndex == 1){ //checkHistory
            // Passes both the plain and the aesAccountNo forms of the number, plus the channel, to
            // the history screen.
            AppUtils.navigateToHistory(mContext,accountInfo.accountNo,accountInfo.aesAccountNo,accountInfo.chnlType);

            //埋点
            new ClickEventBuilder().withPageId("200").withPageName("Account_Page")
                    .withElementId("200005")
                    .withElementName("history_button")
                    .put("account_type", accountInfo.type)
                    .track2();
        }else if(selectedIndex == 2){ //copyAccountNo
            // The success toast is shown right after the copy call, and its result is not checked.
            AppUtils.copyToClipboard(mContext, accountInfo.accountNo);
            ToastUtils.show(R.string.common_copy_success);

            //埋点
            new ClickEventBuilder().withPageId("200").withPageName("Account_Page")
                    .withElementId("200006")
                    .withElementName("copy_account_No")
                    .put("account_type", accountInfo.type)
                    .track2();
        }
    }

    /**
     * selectedIndex comes from the sheet built from finance_portfolio_core_opt_list. Index 0 opens
     * a transfer that starts from this account. Indexes 1 and 2 behave the same as in
     * onCbsOptionSelected, and other values do nothing.
     */
    public void onCoreOptionSelected(AccountInfo accountInfo, int selectedIndex) {
        if(selectedIndex == 0){ //transfer
            TransferActivity.startWithAccount(mContext,accountInfo);

            //埋点
            new ClickEventBuilder().withPageId("200").withPageName("Account_Page")
                    .withElementId("200003")
                    .withElementName("transfer_now_button")
                    .put("account_type", accountInfo.type)
                    .track2();
        }else if(selectedIndex == 1){ //checkHistory
            AppUtils.navigateToHistory(mContext,accountInfo.accountNo,accountInfo.aesAccountNo,accountInfo.chnlType);

            //埋点
            new ClickEventBuilder().withPageId("200").withPageName("Account_Page")
                    .withElementId("200005")
                    .withElementName("history_button")
                    .put("account_type", accountInfo.type)
                    .track2();
        }else if(selectedIndex == 2){ //copyAccountNo
            AppUtils.copyToClipboard(mContext, accountInfo.accountNo);
            ToastUtils.show(R.string.common_copy_success);

            //埋点
            new ClickEventBuilder().withPageId("200").withPageName("Account_Page")
                    .withElementId("200006")
                    .withElementName("copy_account_No")
                    .put("account_type", accountInfo.type)
                    .track2();
        }
    }
}
