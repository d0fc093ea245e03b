/*
 * Shows a bottom sheet listing the user's accounts so that one can be picked or sent to migration.
 * The two factory methods pack their inputs into the arguments bundle, and onViewCreated reads
 * them back. onViewCreated then sets up the list and its click handlers, and asks the view model's
 * repository for the account list; the view model's accountsLive feeds submitAccounts.
 * submitAccounts hides accounts of the filtered type, hands the rest to the adapter and highlights
 * the preselected account. A tap on a selectable account reports it through listener and closes
 * the sheet. A tap on the migrate control passes the item to migrateListener and to the migration
 * service.
 */
package com.evdetec.finance.transfer.dialog;

import app.bank.common.net.AppUtils;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyvotix.business.account.bean.AccountInfo;
import com.evdetec.finance.R;
import com.evdetec.finance.transfer.bean.AccountItem;

import core.app.common.ui.decoration.SpacingItemDecoration;
import app.ui.dialog.BaseBottomDialog;
import finance.transfer.adapter.AccountChosenAdapter;
import app.transfer.contact.AccountListCallback;
import app.transfer.contact.AccountMigrationCallback;
import app.transfer.contact.AccountListViewModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class AccountChosenDialog extends BaseBottomDialog {

    /**
     * Assigned by AccountChosenDialog_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.recycler_view) public RecyclerView mRecyclerView;

    public AccountChosenAdapter adapter;

    public AccountListViewModel viewModel;

    /**
     * Receives the tapped account, so set it before the user can tap; onDestroy sets it to null.
     */
    public OnAccountSelectedListener listener;
    public OnMigrateListener migrateListener;

    /**
     * These six fields are copied from the arguments in onViewCreated; until then they hold Java
     * defaults (null, 0.0, false).
     */
    public String accountNo;
    /**
     * Only its sign matters here: above 0.0 it blocks taps on items whose itemType is 2.
     */
    public double amountLimit;
    /**
     * An account type to hide from the list; empty means no filtering.
     */
    public String filter;
    public boolean unMask;
    /**
     * When true, accounts whose channel type is "CBS" ignore taps.
     */
    public boolean disableCbs;
    public String sourcePage;

    /**
     * The account number is stored only when non-empty, so null and "" both leave no key and
     * onViewCreated reads null, meaning no preselection; no filter key is written, so filter is
     * read back as "".
     */
    public static AccountChosenDialog newInstance(String sourcePage, String accountNo, double amountLimit, boolean unMask, boolean disableCbs) {
        AccountChosenDialog dialog = new AccountChosenDialog();

        Bundle args = new Bundle();
        if (!TextUtils.isEmpty(accountNo)) {
            args.putString("account_no", accountNo);
        }
        args.putString("source_page", sourcePage);
        args.putDouble("amount_limit", amountLimit);
        args.putBoolean("un_mask", unMask);
        args.putBoolean("disable_cbs", disableCbs);
        dialog.setArguments(args);

        return dialog;
    }

    /**
     * Like newInstance but with a type filter and no amount limit: onViewCreated reads
     * amount_limit as 0.0, so the itemType 2 block in onItemClick is off.
     */
    public static AccountChosenDialog newInstanceWithFilter(String sourcePage, String accountNo,
            boolean unMask, boolean disableCbs, String filter) {
        AccountChosenDialog dialog = new AccountChosenDialog();

        Bundle args = new Bundle();
        if (!TextUtils.isEmpty(accountNo)) {
            args.putString("account_no", accountNo);
        }
        args.putString("source_page", sourcePage);
        args.putBoolean("un_mask", unMask);
        args.putBoolean("disable_cbs", disableCbs);
        args.putString("filter", filter);
        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.finance_dialog_recycler_view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitle(getString(R.string.finance_transfer_select_account));

        Bundle args = getArguments();
        // With no arguments, every field keeps its default: no preselection, no filter, no limit.
        if (args != null) {
            accountNo = args.getString("account_no");
            unMask = args.getBoolean("un_mask");
            amountLimit = args.getDouble("amount_limit", 0.0);
            disableCbs = args.getBoolean("disable_cbs");
            // The "" default keeps filter non-null, which the equals call in submitAccounts relies
            // on.
            filter = args.getString("filter", "");
            sourcePage = args.getString("source_page");
        }

        adapter = new AccountChosenAdapter();
        mRecyclerView.setAdapter(adapter);
        SpacingItemDecoration.Builder builder = new SpacingItemDecoration.Builder(activity);
        builder.setSpacing(getResources().getDimensionPixelSize(R.dimen.common_normal_margin), 0);
        mRecyclerView.addItemDecoration(new SpacingItemDecoration(builder));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        // ViewModelProvider(this) scopes the view model to this dialog, and the observer below is
        // bound to the dialog's lifecycle.
        viewModel = new ViewModelProvider(this).get(AccountListViewModel.class);
        viewModel.accountsLive.observe(this, this::submitAccounts);

        // Load the selectable accounts through the view model's repository
        AppUtils.showLoadingDialog();
        // The callback receives the view model together with disableCbs and amountLimit, so those
        // fields must already be read from the arguments above.
        viewModel.repository.requestAccountList(true, new AccountMigrationCallback(viewModel, disableCbs, amountLimit));
    }

    /**
     * Example: with filter "X" and items [non-account entry, account of type X, account of type
     * Y], only the type Y account is kept; while a filter is set, any entry that is not an
     * AccountItem is dropped too.
     */
    public final void submitAccounts(List<MultiItemEntity> items) {
        // Keep only accounts whose type differs from the filter
        if (!TextUtils.isEmpty(filter)) {
            List<MultiItemEntity> itemList = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                MultiItemEntity item = items.get(i);
                if(item instanceof AccountItem && !(filter.equals(((AccountItem)item).account.type))) {
                    itemList.add(item);
                }
            }
            items = itemList;
        }

        // The search below runs over the same list given to the adapter, so the index i is used
        // directly as the adapter position.
        adapter.setAccounts(items, this.unMask);
        if (!TextUtils.isEmpty(accountNo)) {
            for (int i = 0, num = items.size(); i < num; i++) {
                MultiItemEntity item = items.get(i);
                if (item instanceof AccountItem) {
                    AccountItem accountItem = (AccountItem) item;
                    if (accountNo.equals(accountItem.account.accountNo)) {
                        // Move the selection to the preselected account
                        int oldPosition = adapter.selectedPosition;
                        // Only the first account with a matching number is selected, and if none
                        // matches the previous selection stays. The old row is refreshed to clear
                        // its highlight; a negative old position means nothing was selected.
                        adapter.selectedPosition = i;
                        if (oldPosition >= 0) {
                            adapter.notifyItemChanged(oldPosition);
                        }
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Taps do nothing on non-account rows, on CBS-channel accounts while disableCbs is set, and on
     * itemType 2 items while amountLimit is positive. For example, with amountLimit 500.0 a tap on
     * an itemType 2 row returns early and the sheet stays open.
     */
    public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
        MultiItemEntity data = adapter.getItem(position);
        if (!(data instanceof AccountItem)) {
            return ;
        }
        AccountItem itemData = (AccountItem) data;
        if (this.disableCbs && "CBS".equals(itemData.account.chnlType)) {
            return;
        }
        if (amountLimit > 0.0 && itemData.itemType == 2) {
            return;
        }
        // Move the selection to the tapped account
        int oldPosition = adapter.selectedPosition;
        adapter.selectedPosition = position;
        if (oldPosition >= 0) {
            adapter.notifyItemChanged(oldPosition);
        }
        adapter.notifyItemChanged(position);
        // The account is reported only when a listener is set, but the sheet closes either way.
        if (listener != null) {
            listener.onAccountSelected(itemData.account);
        }
        dismiss();
    }

    /**
     * Only taps on the tv_migrate child act. migrateListener is told first, then the migration
     * service gets the source page, the account, its migrate account and the host activity, and
     * then the sheet closes.
     */
    public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int childPosition) {
        if (R.id.tv_migrate == view.getId()) {
            MultiItemEntity data = adapter.getItem(childPosition);
            if (data instanceof AccountItem) {
                AccountItem itemData = (AccountItem) data;
                if (this.migrateListener != null) {
                    migrateListener.onMigrate(itemData);
                }
                AppUtils.getAccountMigrationService().migrateAccount(this.sourcePage, itemData.account, itemData.migrateAccount, activity);
                dismiss();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Drops the reference to the caller's callback so it is not held past destruction.
        listener = null;
        super.onDestroy();
    }

    /**
     * Called with the tapped item just before the migration service is started.
     */
    public interface OnMigrateListener {
        void onMigrate(AccountItem account);
    }

    /**
     * Receives the AccountInfo of a selectable account the user tapped.
     */
    public interface OnAccountSelectedListener {
        void onAccountSelected(AccountInfo account);
    }
}
