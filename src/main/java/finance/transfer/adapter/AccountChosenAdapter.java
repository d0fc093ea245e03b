/*
 * Binds a dialog list of selectable accounts plus two kinds of migration notice rows, choosing the
 * layout and content by each entity's item type. Ordinary account rows show a masked account
 * number and a radio button that is checked only for the row whose layout position equals
 * selectedPosition. Migration rows are disabled and carry tip text instead. A caller fills the
 * list through setAccounts, then moves selectedPosition and refreshes the rows to change which
 * radio is checked.
 */
package finance.transfer.adapter;

import app.bank.common.net.AppUtils;
import androidx.core.text.HtmlCompat;

import com.cyvotix.business.account.bean.AccountInfo;
import com.evdetec.finance.R;
import com.evdetec.finance.transfer.bean.AccountItem;

import app.ui.adapter.ChildClickViewHolder;
import com.chad.library.adapter.base.BaseViewHolder;
import ui.expandable.adapter.ExpandableMultiItemAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class AccountChosenAdapter extends ExpandableMultiItemAdapter {

    /**
     * Layout position of the checked account row; the default -1 matches no position, so no radio
     * starts checked. The adapter never writes it, so the caller must set it and rebind the rows.
     */
    public int selectedPosition = -1;
    private static final int TYPE_ACCOUNT = 0;
    private static final int TYPE_MIGRATION_OPEN = 1;
    private static final int TYPE_MIGRATION_NO_OPEN = 2;

    public AccountChosenAdapter() {
        super(null);

        bindItemLayout(TYPE_ACCOUNT, R.layout.finance_item_dialog_chosen);
        bindItemLayout(TYPE_MIGRATION_OPEN, R.layout.finance_item_dialog_migrate_account);
        // Both migration types inflate the same layout; TYPE_MIGRATION_NO_OPEN differs only in
        // hiding tv_migrate and showing a fixed tip in convert.
        bindItemLayout(TYPE_MIGRATION_NO_OPEN, R.layout.finance_item_dialog_migrate_account);
    }

    /**
     * Replaces the whole list through setNewData, so earlier rows and their bound state are
     * dropped.
     */
    public void setAccounts(List<MultiItemEntity> accounts, boolean addMigrateAccount) {
        setNewData(accounts);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        ChildClickViewHolder holder= (ChildClickViewHolder) helper;
        MultiItemEntity expandableItem = (MultiItemEntity) item;
        switch (expandableItem.getItemType()) {
            case TYPE_ACCOUNT:
                AccountItem accountItem = (AccountItem) expandableItem;
                // Accounts of type "SVIP" have the masked number wrapped in the VIP saving-account
                // string resource; any other type, including null, shows the bare masked number.
                String hideAccount = "SVIP".equals(accountItem.account.type) ?
                        mContext.getString(R.string.finance_vip_saving_account_content,AppUtils.maskAccountNumber(accountItem.account.accountNo)) :
                        AppUtils.maskAccountNumber(accountItem.account.accountNo);
                holder.setText(R.id.txt_name, hideAccount);
                // Compares against the layout position, so selectedPosition must be expressed in
                // the same positions the list currently lays out.
                holder.setChecked(R.id.radio, selectedPosition == holder.getLayoutPosition());
                holder.itemView.setEnabled(true);
                break;
            case TYPE_MIGRATION_OPEN:
                AccountItem migrationAccount = (AccountItem) expandableItem;
                holder.setText(R.id.txt_name,
                        AppUtils.maskAccountNumber(migrationAccount.account.accountNo));
                holder.setText(R.id.tv_migrate,
                        HtmlCompat.fromHtml(mContext.getString(R.string.finance_balance_migration_link),
                                63));
                // Registers tv_migrate as a child-click view, so taps on the migration link reach
                // the adapter's child-click listener rather than the row's item click.
                holder.addChildClickViewIds(R.id.tv_migrate);

                AccountInfo target = migrationAccount.migrateAccount;
                // With a target account the tip names its masked number; without one, a separate
                // "none" tip string is shown.
                if (target != null) {
                    holder.setText(R.id.txt_tips, mContext.getString(
                            R.string.finance_account_migration_tip,
                            AppUtils.maskAccountNumber(target.accountNo)));
                } else {
                    holder.setText(R.id.txt_tips, mContext.getString(
                            R.string.finance_account_none_migration_tip));
                }
                // Migration rows are disabled so they cannot be selected like ordinary accounts.
                holder.itemView.setEnabled(false);
                break;
            case TYPE_MIGRATION_NO_OPEN:
                AccountItem currentAccount = (AccountItem) expandableItem;
                holder.setText(R.id.txt_name,
                        AppUtils.maskAccountNumber(currentAccount.account.accountNo));
                // This row type has no migration link, so tv_migrate is hidden and txt_tips is set
                // from a string resource instead of account data.
                holder.setVisibleOrGone(R.id.tv_migrate,false);
                holder.setTextRes(R.id.txt_tips, R.string.finance_transfer_error_input_amount);

                holder.itemView.setEnabled(false);
                break;
        }
    }
}
