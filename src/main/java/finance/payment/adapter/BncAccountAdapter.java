/*
 * Binds a row for each payment source account and decides whether it can be picked. Accounts on
 * the ICORE channel are selectable only when their balance covers availableBalance; all other
 * accounts are never selectable and offer a balance-migration link instead. The caller sets
 * availableBalance and migrationAccount before binding; rows read them on each bind.
 */
package finance.payment.adapter;

import app.bank.common.net.AppUtils;
import androidx.core.text.HtmlCompat;

import com.cyvotix.business.account.bean.AccountInfo;
import com.evdetec.finance.R;

import app.ui.adapter.ChildClickViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BncAccountAdapter extends BaseQuickAdapter<AccountInfo, ChildClickViewHolder> {
    public BncAccountAdapter() {
        super(R.layout.finance_item_payment_bnc_account_individual, null);
    }

    /**
     * Amount the account must cover for an ICORE row to be usable. For example, with 100 here, a
     * balance of 150 is clickable and a balance of 80 shows the insufficient-balance tip.
     */
    public double availableBalance;
    /**
     * Account that balances move to; null selects the tip saying there is no migration account.
     */
    public AccountInfo migrationAccount;

    @Override
    public void convert(ChildClickViewHolder holder, AccountInfo dataStat) {
        ChildClickViewHolder helper = (ChildClickViewHolder) holder;
        AccountInfo account = (AccountInfo) dataStat;
        // Every row shows its balance in the formatted maximum-available text, whatever its
        // channel.
        helper.setText(R.id.account_balance, app.init.tracking.AppUtils.getFormattedString(R.string.finance_account_max_avail, AppUtils.formatMoney(account.accountBalance)));

        if ("ICORE".equals(account.chnlType)) {
            // SVIP accounts show a fixed label instead of a masked account number.
            helper.setText(R.id.account_num, "SVIP".equals(account.type) ? app.init.tracking.AppUtils.getString2(R.string.business_now_now) : AppUtils.maskCardNumber(true, account.accountNo));
            // Equal amounts count as enough, so a balance exactly equal to availableBalance leaves
            // the row enabled.
            if (availableBalance <= account.accountBalance) {
                helper.setTextColor(R.id.account_num, app.init.tracking.AppUtils.getColor(R.color.common_color_333333));
                helper.setImageResource(R.id.arrow, R.drawable.finance_icon_arrow_left);
                helper.setGone(R.id.arrow, true);
                helper.setGone(R.id.tips, false);
                helper.setGone(R.id.balance_migration, false);
                // Only this branch makes the whole row clickable; the insufficient and non-ICORE
                // branches set it to false.
                helper.itemView.setClickable(true);
            } else {
                helper.setTextColor(R.id.account_num, app.init.tracking.AppUtils.getColor(R.color.common_color_999999));
                helper.setImageResource(R.id.arrow, R.drawable.icon_arrow_left_grey);
                helper.setGone(R.id.arrow, true);
                helper.setText(R.id.tips, R.string.finance_balance_insufficient);
                helper.setTextColor(R.id.tips, app.init.tracking.AppUtils.getColor(R.color.common_eb3223));
                helper.setGone(R.id.tips, true);
                helper.setGone(R.id.balance_migration, false);
                helper.itemView.setClickable(false);
            }
        } else {
            // Non-ICORE rows mask the number with the other masking mode, hide the arrow and
            // always show a tip.
            helper.setText(R.id.account_num, AppUtils.maskCardNumber(false, account.accountNo));
            helper.setTextColor(R.id.account_num, app.init.tracking.AppUtils.getColor(R.color.common_color_999999));
            helper.setGone(R.id.arrow, false);
            helper.setText(R.id.tips, migrationAccount == null ? app.init.tracking.AppUtils.getString2(R.string.finance_account_none_migration_tip) : app.init.tracking.AppUtils.getFormattedString(R.string.finance_account_migration_tip, AppUtils.maskAccountNumber(migrationAccount.accountNo)));
            helper.setTextColor(R.id.tips, app.init.tracking.AppUtils.getColor(R.color.common_color_666666));
            helper.setGone(R.id.tips, true);
            // The link text is parsed from an HTML string resource so it can carry markup.
            helper.setText(R.id.balance_migration, HtmlCompat.fromHtml(app.init.tracking.AppUtils.getString2(R.string.finance_balance_migration_link), 63));
            helper.setGone(R.id.balance_migration, true);
            // The link is registered as a child click, so the link stays tappable while the row
            // itself does not respond.
            helper.addOnClickListener(R.id.balance_migration);
            helper.itemView.setClickable(false);
        }
    }
}
