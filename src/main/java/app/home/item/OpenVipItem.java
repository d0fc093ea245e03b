/*
 * Renders the SVIP card as a list item and routes taps on the card body or its button. convert
 * draws one of two states from the current user. Holders of the VIP saving product see yesterday's
 * interest and a transfer-in label. Everyone else, including when no user info exists, sees the
 * rate, a projected daily return on a fixed sum and an upgrade label. onItemChildClick checks, in
 * order, login, account binding, current account and VIP saving, navigating at the first step that
 * fails, and fills one click event to match the step reached.
 */
package app.home.item;

import app.bank.common.net.AppUtils;
import android.view.View;

import com.evdetec.home.R;
import com.evdetec.home.main.bean.SvipCardItem;
import com.evdetec.login.export.entity.UserInfo;

import app.ui.adapter.ChildClickViewHolder;
import app.ui.adapter.ItemProvider;
import app.analytics.event.ClickEventBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * svip卡片
 */
public class OpenVipItem extends ItemProvider {

    @Override
    public int layout() {
        return R.layout.home_item_open_vip;
    }

    @Override
    public int viewType() {
        // View type 105 binds SvipCardItem rows to this provider.
        return 105;
    }

    @Override
    public BaseViewHolder createViewHolder(View itemView) {
        return new ChildClickViewHolder(itemView);
    }

    @Override
    public void convert(BaseViewHolder holder, Object data, int position) {
        ChildClickViewHolder viewHolder = (ChildClickViewHolder) holder;
        SvipCardItem openVipItem = (SvipCardItem) data;

        viewHolder.setText(R.id.tv_name, openVipItem.getProdName());

        UserInfo userInfo = AppUtils.getUserInfoService().getUserInfo();

        // Only a userInfo with isHasVipSa switches to the holder state; a null userInfo falls to
        // the same upgrade layout as a non-holder.
        if (userInfo != null) {
            if (userInfo.isHasVipSa()) {
                //存款
                viewHolder.setText(R.id.btn, R.string.home_transfer_in);
                viewHolder.setText(R.id.tv_cumulative_return, R.string.business_yesterday_interest);
                // A null neoNowAccount shows zero interest instead of failing.
                viewHolder.setText(R.id.tv_amount, AppUtils.formatSignedMoneyWithFlag(openVipItem.neoNowAccount == null ? 0 : openVipItem.neoNowAccount.getYesterdayInterest(), true));
                // Holders see the amount, while the rate and its per-annum label are hidden.
                viewHolder.setGone(R.id.tv_amount, true);
                viewHolder.setGone(R.id.tv_rate, false);
                viewHolder.setGone(R.id.label_pa, false);
            } else {
                //开通
                viewHolder.setText(R.id.btn, R.string.home_upgrade_now);
                // Projected daily return on 1,000,000 with the rate read as a percent: 5.0 gives
                // 1000000 × 0.05 / 365, about 136.99. This sits in the expect-tip string beside
                // the abbreviated sum.
                viewHolder.setText(R.id.tv_cumulative_return, mContext.getString(R.string.business_expect_tip,
                        AppUtils.formatAbbreviatedMoney(1000000),
                        AppUtils.formatMoneyFull(1000000 * (openVipItem.getRate() / 100) / 365)));
                viewHolder.setText(R.id.tv_rate, AppUtils.formatPercent(openVipItem.getRate()));
                viewHolder.setGone(R.id.tv_amount, false);
                viewHolder.setGone(R.id.tv_rate, true);
                viewHolder.setGone(R.id.label_pa, true);
            }
        } else {
            //开通
            viewHolder.setText(R.id.btn, R.string.home_upgrade_now);
            // Same upgrade state as the non-holder branch above; a change to one has to be
            // repeated in the other.
            viewHolder.setText(R.id.tv_cumulative_return, mContext.getString(R.string.business_expect_tip,
                    AppUtils.formatAbbreviatedMoney(1000000),
                    AppUtils.formatMoneyFull(1000000 * (openVipItem.getRate() / 100) / 365)));
            viewHolder.setText(R.id.tv_rate, AppUtils.formatPercent(openVipItem.getRate()));
            viewHolder.setGone(R.id.tv_amount, false);
            viewHolder.setGone(R.id.tv_rate, true);
            viewHolder.setGone(R.id.label_pa, true);
        }

        // The whole card and the button are both child-click targets and share one handler.
        viewHolder.addOnClickListener(R.id.root);
        viewHolder.addOnClickListener(R.id.btn);
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, Object data, int position) {
        SvipCardItem openVipItem = (SvipCardItem) data;
        // Other child ids trigger no navigation and no tracking.
        if (view.getId() == R.id.btn || view.getId() == R.id.root) {
            ClickEventBuilder eventBuilder = new ClickEventBuilder()
                    .withPageId("100")
                    .withPageName("Home_Page");

            // Each branch below both navigates and fills in the event. The element id and button
            // status follow the step the user stopped at, not the tapped view, except in the
            // holder branch.
            if (!AppUtils.getUserInfoService().isLoggedIn()) {
                AppUtils.getLoginService().openLoginPage(mContext);
                //Add Fund按钮点击
                eventBuilder.withElementId("100610")
                        .withElementName("add_fund_button")
                        .put("button_status", "open_saving")
                        .put("user_status", "Not logg in");
            } else {
                UserInfo userInfo = AppUtils.getUserInfoService().getUserInfo();
                // A logged-in user whose userInfo is null gets no navigation.
                if (userInfo != null) {
                    if (!userInfo.isBindingCifAccount()) {
                        AppUtils.navigateToBindingAccount(mContext);
                        //Add Fund按钮点击
                        eventBuilder.withElementId("100610")
                                .withElementName("add_fund_button")
                                .put("button_status", "open_saving")
                                .put("user_status", "Logged and Unbound");
                    } else {
                        eventBuilder.put("user_status", "Logged and Bound");
                        // Counting as a current-account user needs both the account flag and a
                        // channel type equal to ICORE; a flagged user on any other channel is sent
                        // to account opening.
                        boolean isCurrentAccUser = userInfo.isHasCurrentAccount() && "ICORE".equals(userInfo.getChnlType());
                        if (!isCurrentAccUser) {
                            AppUtils.getOpenAccountService().openAccountByType(mContext, "100");
                            //Add Fund按钮点击
                            eventBuilder.withElementId("100610")
                                    .withElementName("add_fund_button")
                                    .put("button_status", "open_saving");
                        } else {
                            boolean isSavingUser = userInfo.isHasVipSa();
                            // Only here does the tapped view matter. The button opens transfer-in,
                            // logged as 100610, and the card body opens NeoNow, logged as 100302.
                            // Both carry the add_fund status.
                            if (isSavingUser) {
                                if (view.getId() == R.id.btn) {
                                    AppUtils.navigateToNeoNowTransferIn(mContext);
                                    //Add Fund按钮点击
                                    eventBuilder.withElementId("100610")
                                            .withElementName("add_fund_button");
                                } else {
                                    //neo now 卡片点击
                                    eventBuilder.withElementId("100302")
                                            .withElementName("neo_now_card_click");
                                    AppUtils.navigateToNeoNow(mContext);
                                }
                                eventBuilder.put("button_status", "add_fund");
                            } else {
                                //跳转开通VIP
                                AppUtils.navigateToOpenVip(mContext);
                                //Add Fund按钮点击
                                eventBuilder.withElementId("100610")
                                        .withElementName("add_fund_button")
                                        .put("button_status", "open_saving");
                            }
                        }
                    }
                }
                // Sends whatever the logged-in branches put on the builder; with a null userInfo
                // that is only the page id and name plus nothing else.
                eventBuilder.track2();
            }
        }
        // Returns true for all child ids.
        return true;
    }
}
