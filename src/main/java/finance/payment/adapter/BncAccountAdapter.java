package finance.payment.adapter;

import androidx.appcompat.app.AppCompatDelegateImpl;

import com.cyvotix.business.account.bean.AccountInfo;
import com.evdetec.finance.R;

import app.format.FormatUtils;
import app.init.tracking.AppUtils;
import app.ui.adapter.ChildClickViewHolder;
import ui.expandable.adapter.c_2;
import ui.expandable.adapter.e_2;

/**
 * An ICORE account is selectable only when its balance is at least availableBalance. Set
 * availableBalance and migrationAccount before binding.
 */
public class BncAccountAdapter extends c_2 {
    public BncAccountAdapter() {
        super(R.layout.finance_item_payment_bnc_account_individual, null);
    }

    public double availableBalance;
    public AccountInfo migrationAccount;

    @Override
    public void i(e_2 holder, Object dataStat) {
        ChildClickViewHolder helper = (ChildClickViewHolder) holder;
        AccountInfo account = (AccountInfo) dataStat;
        helper.j(R.id.account_balance, AppUtils.getFormattedString(R.string.finance_account_max_avail, FormatUtils.formatMoney(account.accountBalance)));

        // Equal balance counts as enough. Every branch sets each view's visibility, colour and
        // clickability, because holders are recycled.
        if ("ICORE".equals(account.chnlType)) {
            // SVIP accounts show a fixed label instead of the masked account number.
            helper.j(R.id.account_num, "SVIP".equals(account.type) ? AppUtils.getString(R.string.business_now_now) : FormatUtils.maskCardNumber(true, account.accountNo));
            if (availableBalance <= account.accountBalance) {
                helper.k(R.id.account_num, AppUtils.getColor(R.color.common_color_333333));
                helper.h(R.id.arrow, R.drawable.finance_icon_arrow_left);
                helper.g(R.id.arrow, true);
                helper.g(R.id.tips, false);
                helper.g(R.id.balance_migration, false);
                helper.itemView.setClickable(true);
            } else {
                helper.k(R.id.account_num, AppUtils.getColor(R.color.common_color_999999));
                helper.h(R.id.arrow, R.drawable.icon_arrow_left_grey);
                helper.g(R.id.arrow, true);
                helper.i(R.id.tips, R.string.finance_balance_insufficient);
                helper.k(R.id.tips, AppUtils.getColor(R.color.common_eb3223));
                helper.g(R.id.tips, true);
                helper.g(R.id.balance_migration, false);
                helper.itemView.setClickable(false);
            }
        } else {
            helper.j(R.id.account_num, FormatUtils.maskCardNumber(false, account.accountNo));
            helper.k(R.id.account_num, AppUtils.getColor(R.color.common_color_999999));
            helper.g(R.id.arrow, false);
            helper.j(R.id.tips, migrationAccount == null ? AppUtils.getString(R.string.finance_account_none_migration_tip) : AppUtils.getFormattedString(R.string.finance_account_migration_tip, FormatUtils.maskAccountNumber(migrationAccount.accountNo)));
            helper.k(R.id.tips, AppUtils.getColor(R.color.common_color_666666));
            helper.g(R.id.tips, true);
            helper.j(R.id.balance_migration, AppCompatDelegateImpl.j_2.D(AppUtils.getString(R.string.finance_balance_migration_link), 63));
            helper.g(R.id.balance_migration, true);
            helper.m(R.id.balance_migration);
            helper.itemView.setClickable(false);
        }
    }
}
