/*
 * Renders the view-type 8 VIP row from an OpenVipItem and routes its taps. convert chooses between
 * two fillings of the same views based on the signed-in user's isHasVipSa flag. Holders see
 * yesterday's interest; others see the product rate and an expected daily return. onItemChildClick
 * checks login, account binding, channel and VIP state in that order to pick the destination
 * screen.
 */
package deposit.home.provider;

import app.common.CommonUtils;
import app.bank.common.net.AppUtils;
import android.view.View;

import app.ui.adapter.ChildClickViewHolder;
import app.ui.adapter.ItemProvider;
import com.evdetec.finance.R;
import com.evdetec.login.export.entity.UserInfo;

import deposit.home.model.OpenVipItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OpenVipProvider extends ItemProvider {

    @Override
    public int layout() {
        return R.layout.finance_deposit_item_open_vip;
    }

    @Override
    public int viewType() {
        return 8;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new ChildClickViewHolder(view);
    }

    @Override
    public void convert(BaseViewHolder vh, Object items, int position) {
        ChildClickViewHolder holder = (ChildClickViewHolder) vh;
        OpenVipItem item = (OpenVipItem) items;

        // With no user info, neither branch runs and the views keep their layout defaults; the
        // click ids are still registered below.
        UserInfo userInfo = AppUtils.getUserInfoService().getUserInfo();
        if (userInfo != null) {
            if (userInfo.isHasVipSa()) {
                holder.setTextRes(R.id.btn, R.string.finance_add_fund);
                holder.setTextRes(R.id.tv_cumulative_return, R.string.business_yesterday_interest);
                // A null accountInfo shows a signed zero instead of throwing.
                holder.setText(R.id.tv_amount, AppUtils.formatSignedMoneyWithFlag(item.accountInfo == null ? 0 : item.accountInfo.getYesterdayInterest(), true));
                holder.setVisible(R.id.tv_amount, true);
                holder.setVisible(R.id.tv_rate, false);
                holder.setVisible(R.id.label_pa, false);
            } else {
                // Without a rate bean, the non-VIP branch leaves all views untouched.
                if (item.prodRateBean != null) {
                    holder.setTextRes(R.id.btn, R.string.business_upgrade_now);
                    // Expected daily return on a fixed principal of 1,000,000. The rate is a
                    // percentage, so 5.0 gives 5.0 / 100 * 1000000 / 365 ≈ 136.99 per day.
                    holder.setText(R.id.tv_cumulative_return, mContext.getString(R.string.business_expect_tip,
                            AppUtils.formatAbbreviatedMoney(1000000),
                            AppUtils.formatMoneyFull(item.prodRateBean.getProdRate() / 100.0 * 1000000 / 365.0)));
                    holder.setText(R.id.tv_rate, AppUtils.formatPercent(item.prodRateBean.getProdRate()));
                    holder.setVisible(R.id.tv_amount, false);
                    holder.setVisible(R.id.tv_rate, true);
                    holder.setVisible(R.id.label_pa, true);
                }
            }
        }

        // Both the button and the whole row are child click targets, so taps on either reach
        // onItemChildClick.
        holder.addChildClickViewIds(R.id.btn);
        holder.addChildClickViewIds(R.id.root);
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, Object items, int position) {
        OpenVipItem item = (OpenVipItem) items;

        if (view.getId() == R.id.root || view.getId() == R.id.btn) {
            // Login is checked first. A logged-out user is only sent to login, whichever view was
            // tapped.
            if (!AppUtils.getUserInfoService().isLoggedIn()) {
                AppUtils.getLoginService().navigateToLogin(mContext);
                return true;
            }

            UserInfo userInfo = AppUtils.getUserInfoService().getUserInfo();
            if (userInfo != null) {
                // A user not yet bound to a CIF account is sent to binding before any deposit
                // screen is considered.
                if (!userInfo.isBindingCifAccount()) {
                    AppUtils.navigateToBindingAccount(mContext);
                } else {
                    // Only users who have a current account on the ICORE channel reach the VIP
                    // screens; everyone else starts account opening with type "400".
                    if (userInfo.isHasCurrentAccount() && "ICORE".equals(userInfo.getChnlType())) {
                        if (userInfo.isHasVipSa()) {
                            // For existing VIP holders, the button logs a click event and opens
                            // the transfer-in screen. A tap on the row opens the NeoNow screen
                            // without tracking.
                            if (view.getId() == R.id.btn) {
                                CommonUtils.trackClick("400", "Deposit_Home_Page", "400006", "add_fund_button");
                                AppUtils.navigateToNeoNowTransferIn(mContext);
                            } else
                                AppUtils.navigateToNeoNow(mContext);
                        } else {
                            AppUtils.navigateToOpenVip(mContext);
                        }
                    } else {
                        AppUtils.getOpenAccountService().openAccountByType(mContext, "400");
                    }
                }
            }
        }
        // Returns true for every view id, consuming the click even when user info is null and
        // nothing happens.
        return true;
    }
}
