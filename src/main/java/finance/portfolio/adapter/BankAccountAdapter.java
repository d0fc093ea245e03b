/*
 * Draws each AccountInfo as one card in a horizontal list. It themes the card by channel, sets its
 * width from the list's item count, and fills in the masked account number, the formatted balance
 * and the info icon. Taps on the "more" and info icons are registered as child clicks. They go to
 * whatever OnItemChildClickListener the owner sets, which BankSectionProvider makes a
 * PortfolioChildClickListener.
 */
package finance.portfolio.adapter;

import app.bank.common.net.AppUtils;
import android.view.View;
import android.view.ViewGroup;

import com.cyvotix.business.account.bean.AccountInfo;
import com.evdetec.finance.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * @Description: 银行账户
 */
public class BankAccountAdapter extends BaseQuickAdapter {

    public BankAccountAdapter() {
        // Starts with no rows; BankSectionProvider.convert supplies them later through setNewData.
        super(R.layout.finance_portfolio_rv_item_bank_account,null);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // Every row must be an AccountInfo, or this cast throws ClassCastException.
        AccountInfo accountInfo = (AccountInfo) item;

        // "CBS" cards get the black background with white text and icons. Any other channel,
        // including a null chnlType, gets the yellow theme. Both branches set the same six views,
        // so a recycled holder never keeps the other theme's colours.
        if("CBS".equals(accountInfo.chnlType)){ //cbs
            helper.setBackgroundRes(R.id.iv_bg, R.drawable.finance_portfolio_black_bg);
            helper.setImageResource(R.id.iv_neo,R.drawable.finance_icon_myportfolio_logo_black);
            helper.setTextColor(R.id.account_name_tv,app.init.tracking.AppUtils.getColor(R.color.common_color_ffffff));
            helper.setTextColor(R.id.account_money_tv,app.init.tracking.AppUtils.getColor(R.color.common_color_ffffff));
            helper.setTextColor(R.id.tv_account,app.init.tracking.AppUtils.getColor(R.color.common_cccccc));
            helper.setImageResource(R.id.more_iv, R.drawable.finance_icon_item_more_white);
        }else{
            helper.setBackgroundRes(R.id.iv_bg, R.drawable.finance_portfolio_yellow_bg);
            helper.setImageResource(R.id.iv_neo, R.drawable.finance_icon_myportfolio_logo_yellow);
            helper.setTextColor(R.id.account_name_tv,app.init.tracking.AppUtils.getColor(R.color.common_color_333333));
            helper.setTextColor(R.id.account_money_tv,app.init.tracking.AppUtils.getColor(R.color.common_color_333333));
            helper.setTextColor(R.id.tv_account,app.init.tracking.AppUtils.getColor(R.color.finance_color_404040));
            helper.setImageResource(R.id.more_iv, R.drawable.finance_icon_item_more_black);
        }
        // Despite its name, this is the iv_bg view, and the width below is applied to it.
        View clContainer = helper.getView(R.id.iv_bg);

        //根据数量适配宽度
        if(getItemCount() <= 1){
            // With zero or one card, the card fills the screen minus 24dp. For example, a 1080px
            // screen at density 3 gives 1080 - 72 = 1008px.
            ViewGroup.LayoutParams layoutParams = clContainer.getLayoutParams();
            layoutParams.width = AppUtils.getCachedScreenWidth(mContext) - AppUtils.dp2px(mContext,24f);
            clContainer.setLayoutParams(layoutParams);

            helper.setGone(R.id.iv_space, false);
        }else{
            // With several cards, the setGone flag for iv_space is true only on the last card.
            // Both branches set it, because holders are recycled between positions.
            if(helper.getLayoutPosition() == (getItemCount() -1 )){
                helper.setGone(R.id.iv_space, true);
            }else{
                helper.setGone(R.id.iv_space, false);
            }

            ViewGroup.LayoutParams layoutParams = clContainer.getLayoutParams();
            // With several cards, every card gets the same fixed 316dp width.
            layoutParams.width = AppUtils.dp2px(mContext,316f);
            clContainer.setLayoutParams(layoutParams);
        }

        // The masking flag is true for non-CBS accounts and false for CBS ones.
        String accountNo = AppUtils.maskCardNumber(!"CBS".equals(accountInfo.chnlType),accountInfo.accountNo);
        helper.setText(R.id.tv_account,accountNo);
        helper.setText(R.id.account_money_tv,AppUtils.formatMoney(accountInfo.clearBalance));
        // The iv_desc flag is true exactly when the account is CBS; tapping that icon shows the
        // account-transfer tip dialog.
        helper.setGone(R.id.iv_desc, "CBS".equals(accountInfo.chnlType));

        // Without these registrations, taps on these two icons never reach the child-click
        // listener.
        helper.addOnClickListener(R.id.more_iv).addOnClickListener(R.id.iv_desc);
    }
}
