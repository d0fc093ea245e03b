/*
 * On a throttled tap, sends a user who has user info but no bound CIF account to the binding page,
 * then records a home-page click for element 100203.
 */
package app.home.click;

import app.bank.common.net.AppUtils;
import android.view.View;

import com.evdetec.home.main.fragment.HomeFragment;
import com.evdetec.login.export.entity.UserInfo;

import app.analytics.event.ClickEventBuilder;
import app.ui.click.ThrottledClickListener;

public class BindingAccountClickListener extends ThrottledClickListener {

    public final HomeFragment fragment;

    public BindingAccountClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onThrottledClick(View view) {
        UserInfo userInfo = AppUtils.getUserInfoService().getUserInfo();
        if (null != userInfo && !userInfo.isBindingCifAccount()) {
            AppUtils.navigateToBindingAccount(fragment.getActivity());
        }
        // The event is tracked on every tap, including when nothing is opened because user info is
        // null or the account is already bound.
        new ClickEventBuilder()
                .withPageId("100")
                .withPageName("Home_Page")
                .withElementId("100203")
                .withElementName("Binding account\u6309\u94ae")
                .track2();
    }
}
