/*
 * Binds the home header row from a NoticeItem: shortcut buttons, an optional balance panel and a
 * notice line. It also routes taps on them. convert uses the user service to decide whether the
 * balance shows. It reads a per-user show/hide preference into the showAmount field and draws the
 * amount through bindBalance. It also registers the notice view for exposure logging against the
 * supplied lifecycle. onItemChildClick opens the notice, top-up, invite, activity and deposit
 * targets directly. It sends transfer, history, account and balance taps through a login and
 * account-binding gate, then logs a click event for the tapped id.
 */
package app.home.item;

import app.common.CommonUtils;
import app.bank.common.net.AppUtils;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evdetec.common.web.WebActivity;
import com.evdetec.home.R;
import com.evdetec.login.export.entity.UserInfo;

import app.storage.MmkvStore;
import app.ui.adapter.ChildClickViewHolder;
import app.ui.adapter.ItemProvider;
import app.home.bean.NoticeItem;
import f.i.g.b.navigation.CouponNavigator;
import app.analytics.event.ExposureEventBuilder;
import app.url.ApiPaths;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Home页面头部、顶部工具栏
 * 是否显示余额
 * 通知栏
 */
public class GuideHeaderItem extends ItemProvider {

    /**
     * Lifecycle handed to the exposure watch each time convert binds the notice view.
     */
    public Lifecycle lifecycle;

    /**
     * Last preference value read in convert for the current user; true means the amount is
     * visible.
     */
    public boolean showAmount;

    public GuideHeaderItem(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public int layout() {
        return R.layout.home_item_guide_header;
    }

    @Override
    public int viewType() {
        return 100;
    }

    @Override
    public BaseViewHolder createViewHolder(View itemView) {
        return new ChildClickViewHolder(itemView);
    }

    @Override
    public void convert(BaseViewHolder holder, Object data, int position) {
        ChildClickViewHolder viewHolder = (ChildClickViewHolder) holder;
        NoticeItem noticeItem = (NoticeItem) data;

        AppUtils.setSemiBoldTypeface((TextView) viewHolder.getView(R.id.tv_topup));
        AppUtils.setSemiBoldTypeface((TextView) viewHolder.getView(R.id.tv_transfer));
        AppUtils.setSemiBoldTypeface((TextView) viewHolder.getView(R.id.tv_history));

        //是否显示Balance
        UserInfo userInfo = AppUtils.getUserInfoService().getUserInfo();
        // The balance panel needs a logged-in user with a bound account. A null userInfo falls to
        // the else branch even when logged in, which hides the balance and shows the guideline.
        if (AppUtils.getUserInfoService().isLoggedIn() && userInfo != null && userInfo.isBindingCifAccount()) {
            viewHolder.setGone(R.id.layout_balance, true);
            viewHolder.setGone(R.id.guideline, false);

            // The key is per user, so uid 42 reads show_amount_42 and one user's hidden state
            // never applies to another; with no stored value the amount defaults to shown.
            String key = "show_amount_" + userInfo.getUid();
            showAmount = MmkvStore.getBool(key, true);
            // noticeItem.value is the amount drawn, so convert expects non-null NoticeItem data
            // here and at the notice read below.
            bindBalance(showAmount, noticeItem.value, viewHolder);
            // Setting a click listener replaces the one from the previous bind; the new one gets
            // this bind's key, item and holder.
            viewHolder.getView(R.id.btn_show).setOnClickListener(new ToggleClickListener(this, key, noticeItem, viewHolder));
        } else {
            viewHolder.setGone(R.id.layout_balance, false);
            viewHolder.setGone(R.id.guideline, true);
        }


        //通知曝光统计
        View bindView = viewHolder.getView(R.id.tv_notice);
        // The exposure watch is registered on every bind, whether or not the notice ends up shown.
        new ExposureEventBuilder()
                .withPageId("100")
                .withPageName("Home_Page")
                .withElementId("100619")
                .withElementName("notification_view")
                .watch(lifecycle, bindView);

        // A missing notice or empty message hides tv_notice; the null message is still passed to
        // setText, leaving the hidden view blank.
        String message = noticeItem.notice != null ? noticeItem.notice.noticeMsg : null;
        viewHolder.setGone(R.id.tv_notice, !TextUtils.isEmpty(message));
        viewHolder.setText(R.id.tv_notice, message);

        // Ids registered here and not named in the first chain of onItemChildClick fall into its
        // login-gated branch.
        viewHolder.addOnClickListener(R.id.tv_topup);
        viewHolder.addOnClickListener(R.id.tv_transfer);
        viewHolder.addOnClickListener(R.id.tv_history);
        viewHolder.addOnClickListener(R.id.tv_account);
        viewHolder.addOnClickListener(R.id.tv_deposit);
        viewHolder.addOnClickListener(R.id.tv_invite);
        viewHolder.addOnClickListener(R.id.tv_activities);
        viewHolder.addOnClickListener(R.id.layout_balance);
        viewHolder.addOnClickListener(R.id.tv_notice);
    }

    /**
     * With showAmount true it shows the formatted amount and the open-eye icon. Otherwise it hides
     * the amount behind iv_mask and shows the closed-eye icon. The state comes from the parameter,
     * not the field.
     */
    public final void bindBalance(boolean showAmount, double value, ChildClickViewHolder viewHolder) {
        if (showAmount) {
            viewHolder.setText(R.id.tv_amount, AppUtils.formatMoney(value));
            viewHolder.setGone(R.id.tv_amount, true);
            viewHolder.setGone(R.id.iv_mask, false);
            viewHolder.setImageResource(R.id.btn_show, R.drawable.common_icon_eye_open);
        } else {
            viewHolder.setGone(R.id.tv_amount, false);
            viewHolder.setGone(R.id.iv_mask, true);
            viewHolder.setImageResource(R.id.btn_show, R.drawable.common_icon_eye_close);
        }
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, Object data, int position) {
        NoticeItem noticeItem = (NoticeItem) data;
        // Navigation runs in this chain and click tracking in the chain at the end; tv_notice is
        // the exception and is tracked inside its own branch.
        if (view.getId() == R.id.tv_notice) {
            //通知点击
            CommonUtils.trackClick("100", "Home_Page", "100620", "notification_click");
            // A notice with no target URL is still logged on tap but opens nothing.
            if (noticeItem != null && noticeItem.notice != null && !TextUtils.isEmpty(noticeItem.notice.targetUrl)) {
                AppUtils.openUrl(mContext, noticeItem.notice.targetUrl);
            }
        } else if (view.getId() == R.id.tv_topup) {
            //TOP-UP
            WebActivity.start(mContext, ApiPaths.transferGuidelinesUrl, "");
        } else if (view.getId() == R.id.tv_invite) {
            //invite
            ARouter.getInstance().build("/promotion/InviteFriendsActivity").navigation(mContext);
        } else if (view.getId() == R.id.tv_activities) {
            //activities
            CouponNavigator.navigateToPromoCenter(mContext);
        } else if (view.getId() == R.id.tv_deposit) {
            //deposit
            AppUtils.navigateToDepositTab();
        } else {
            //判断用户是否登录
            UserInfo userInfo = AppUtils.getUserInfoService().getUserInfo();
            // Reached for tv_transfer, tv_history, tv_account and layout_balance. A logged-out
            // user, or a logged-in one whose userInfo is null, gets the login page.
            if (AppUtils.getUserInfoService().isLoggedIn() && userInfo != null) {
                // An unbound account goes to binding, whichever of those four views was tapped.
                if (!userInfo.isBindingCifAccount()) {
                    AppUtils.navigateToBindingAccount(mContext);
                } else {
                    // Transfer and history need a current account; without one both start account
                    // opening with type 100. Account and balance go to the portfolio either way.
                    boolean isCurrentAccUser = userInfo.isHasCurrentAccount();
                    if (view.getId() == R.id.tv_transfer) {
                        if (!isCurrentAccUser) {
                            AppUtils.getOpenAccountService().openAccountByType(mContext, "100");
                        } else {
                            ARouter.getInstance().build("/finance/TransferHome").navigation(mContext);
                        }
                    } else if (view.getId() == R.id.tv_history) {
                        if (!isCurrentAccUser) {
                            AppUtils.getOpenAccountService().openAccountByType(mContext, "100");
                        } else {
                            AppUtils.navigateToHistory(mContext, null, null, null);
                        }
                    } else if (view.getId() == R.id.tv_account) {
                        AppUtils.navigateToPortfolio(mContext);
                    } else if (view.getId() == R.id.layout_balance) {
                        AppUtils.navigateToPortfolio(mContext);
                    }
                }
            } else {
                AppUtils.getLoginService().openLoginPage(mContext);
            }
        }

        //top up按钮
        if (view.getId() == R.id.tv_topup) {
            // Tracking runs after navigation for each id except tv_notice; a logged-out tap on
            // tv_transfer, for example, opens login and is still logged.
            CommonUtils.trackClick("100", "Home_Page", "100605", "top_up_button");
        } else if (view.getId() == R.id.tv_deposit) {
            //deposit按钮
            CommonUtils.trackClick("100", "Home_Page", "100606", "deposit_button");
        } else if (view.getId() == R.id.tv_invite) {
            //invite按钮
            CommonUtils.trackClick("100", "Home_Page", "100607", "invite_friend_button");
        } else if (view.getId() == R.id.tv_activities) {
            //activities按钮
            CommonUtils.trackClick("100", "Home_Page", "100608", "activity_button");
        } else if (view.getId() == R.id.tv_transfer) {
            CommonUtils.trackClick("100", "Home_Page", "100204", "Transfer 按钮");
        } else if (view.getId() == R.id.tv_history) {
            CommonUtils.trackClick("100", "Home_Page", "100206", "History 按钮");
        } else if (view.getId() == R.id.tv_account) {
            CommonUtils.trackClick("100", "Home_Page", "100205", "Account 按钮");
        } else if (view.getId() == R.id.layout_balance) {
            CommonUtils.trackClick("100", "Home_Page", "100609", "portfolio_balance_button");
        }

        return true;
    }
}
