/*
 * Handles taps on the info and "more" icons of the BankAccountAdapter cards. The info icon shows a
 * one-button tip dialog. "More" opens a bottom sheet whose options depend on the account's
 * channel, and forwards the picked index to the BankSectionProvider this listener was built with.
 * Both paths record a click event. The provider's mContext must be a FragmentActivity, because the
 * sheet needs its support fragment manager.
 */
package finance.portfolio.provider;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.cyvotix.business.account.bean.AccountInfo;
import com.evdetec.finance.R;

import app.analytics.event.ClickEventBuilder;
import app.ui.dialog.SheetDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.widget.dialog.SimpleDialog;

public class PortfolioChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * This provider supplies the context for dialogs and the handlers that carry out sheet
     * selections.
     */
    public final BankSectionProvider section;

    public PortfolioChildClickListener(BankSectionProvider section) {
        this.section = section;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (R.id.iv_desc == view.getId()) {
            SimpleDialog.ConfirmDialogBuilder builder = new SimpleDialog.ConfirmDialogBuilder(section.mContext);
            builder.title = section.mContext.getString(R.string.common_tips);
            builder.message = section.mContext.getString(R.string.finance_account_transfer_tips);
            builder.positiveText = section.mContext.getString(R.string.common_understand);
            builder.messageGravity = 5;
            builder.build().show();

            ClickEventBuilder eventBuilder = new ClickEventBuilder();
            eventBuilder.withPageId("200").withPageName("Account_Page").withElementId("200014").withElementName("question_mark_2").track2();
        } else if (R.id.more_iv == view.getId()) { //更多
            // position indexes the card list, so a stale position throws
            // IndexOutOfBoundsException.
            AccountInfo accountInfo = (AccountInfo) adapter.getData().get(position);
            if (accountInfo != null) {
                // CBS accounts get the CBS option list and handler. Any other channel, including a
                // null one, gets the core list.
                if ("CBS".equals(accountInfo.chnlType)) { //CBS
                    SheetDialog sheetDialog = SheetDialog.newInstance(section.mContext.getResources().getStringArray(R.array.finance_portfolio_cbs_opt_list));
                    // The lambda captures the tapped account, so a later selection acts on that
                    // card even if the list has changed since.
                    sheetDialog.listener = index -> section.onCbsOptionSelected(accountInfo, index);
                    // The cast throws ClassCastException when the provider's context is not a
                    // FragmentActivity.
                    sheetDialog.showDialogSafely(((FragmentActivity) section.mContext).getSupportFragmentManager());
                } else { //核心银行
                    SheetDialog sheetDialog = SheetDialog.newInstance(section.mContext.getResources().getStringArray(R.array.finance_portfolio_core_opt_list));
                    sheetDialog.listener = index -> section.onCoreOptionSelected(accountInfo, index);
                    sheetDialog.showDialogSafely(((FragmentActivity) section.mContext).getSupportFragmentManager());
                }
            }

            // Fires on every "more" click on a non-null account, after the sheet is shown.
            if (accountInfo != null) {
                new ClickEventBuilder().withPageId("200").withPageName("Account_Page")
                        .withElementId("200002")
                        .withElementName("three_dots_button")
                        .put("account_type", accountInfo.type)
                        .track2();
            }
        }
    }
}
