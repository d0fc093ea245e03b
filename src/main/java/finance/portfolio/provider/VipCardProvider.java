/*
 * Draws the VIP savings card (type 5) with the account's balance and yesterday's interest, and
 * handles its three clickable views. iv_more calls navigateToNeoNow. tv_more opens a sheet of
 * transfer, history and copy actions for the card's account. tv_add_fund calls
 * navigateToNeoNowTransferIn. Each of these taps records its own click event. Unlike
 * BankSectionProvider, the sheet actions are run inline here and send no per-option event.
 */
package finance.portfolio.provider;

import app.toast.ToastUtils;
import app.bank.common.net.AppUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.cyvotix.business.account.bean.AccountInfo;
import com.evdetec.finance.R;
import com.evdetec.finance.portfolio.entity.VipCardEntity;
import com.evdetec.finance.transfer.activity.TransferActivity;

import app.analytics.event.ClickEventBuilder;
import app.ui.adapter.ChildClickViewHolder;
import app.ui.adapter.ItemProvider;
import app.ui.dialog.SheetDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class VipCardProvider extends ItemProvider {
    @Override
    public int viewType() {
        return 5;
    }

    @Override
    public int layout() {
        return R.layout.finance_portfolio_item_vip_sa;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        ChildClickViewHolder baseViewHolder = new ChildClickViewHolder(view);
        return baseViewHolder;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item, int position) {
        ChildClickViewHolder cHolder = (ChildClickViewHolder) helper;
        VipCardEntity vipCardEntity = (VipCardEntity) item;
        // account is dereferenced without a check, so a card with a null account throws
        // NullPointerException during binding.
        cHolder.setText(R.id.tv_money, AppUtils.formatMoney(vipCardEntity.account.clearBalance));
        cHolder.setText(R.id.tv_yesterday,AppUtils.formatMoney(vipCardEntity.account.getYesterdayInterest()));
        // Only these three ids reach onItemChildClick; taps on any other view are not routed
        // there.
        cHolder.addChildClickViewIds(R.id.iv_more);
        cHolder.addChildClickViewIds(R.id.tv_more);
        cHolder.addChildClickViewIds(R.id.tv_add_fund);
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, Object data, int position) {
        VipCardEntity vipCardEntity = (VipCardEntity) data;
        if (view.getId() == R.id.iv_more) {
            AppUtils.navigateToNeoNow(mContext);

            new ClickEventBuilder().withPageId("200").withPageName("Account_Page").withElementId("200007").withElementName("neo_now_button").track2();
        } else if (view.getId() == R.id.tv_more) {
            final AccountInfo accountInfo = vipCardEntity.account;
            if (accountInfo != null) {
                // Reuses the core-account option list, so indexes 0, 1 and 2 mean transfer,
                // history and copy, as in onCoreOptionSelected.
                SheetDialog sheetDialog = SheetDialog.newInstance(mContext.getResources().getStringArray(R.array.finance_portfolio_core_opt_list));
                sheetDialog.listener = index -> {
                    if(index == 0){ //transfer
                        TransferActivity.startWithAccount(mContext,accountInfo);
                    }else if(index == 1){ //checkHistory
                        AppUtils.navigateToHistory(mContext,accountInfo.accountNo,accountInfo.aesAccountNo,accountInfo.chnlType);
                    }else if(index == 2){ //copyAccountNo
                        AppUtils.copyToClipboard(mContext, accountInfo.accountNo);
                        ToastUtils.show(R.string.common_copy_success);
                    }
                };
                // The cast requires mContext to be a FragmentActivity, or it throws
                // ClassCastException.
                sheetDialog.showDialogSafely(((FragmentActivity) mContext).getSupportFragmentManager());
            }

            // This event is sent on every tv_more tap, even when the account is null and no sheet
            // was shown.
            new ClickEventBuilder().withPageId("200").withPageName("Account_Page").withElementId("200008").withElementName("more_button").track2();
        } else if (view.getId() == R.id.tv_add_fund) {
            AppUtils.navigateToNeoNowTransferIn(mContext);

            new ClickEventBuilder().withPageId("200").withPageName("Account_Page").withElementId("200009").withElementName("add_fund_button").track2();
        } else {
            // Returns false for any other id, marking the tap as not handled; the three handled
            // ids return true.
            return false;
        }
        return true;
    }
}
