/*
 * On a throttled tap, sends a logged-out user to the login page and a logged-in user to the
 * open-account guide. Each path tracks its own click event.
 */
package app.home.click;

import app.bank.common.net.AppUtils;
import android.view.View;

import com.evdetec.home.main.fragment.HomeFragment;

import app.analytics.event.ClickEventBuilder;
import app.ui.click.ThrottledClickListener;

public class OpenAccountClickListener extends ThrottledClickListener {

    public final HomeFragment fragment;

    public OpenAccountClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onThrottledClick(View view) {
        if (!AppUtils.getUserInfoService().isLoggedIn()) {
            // The logged-out path tracks element 100201 before opening the login page.
            new ClickEventBuilder()
                    .withPageId("100")
                    .withPageName("Home_Page")
                    .withElementId("100201")
                    .withElementName("Login/Register\u6309\u94ae")
                    .track2();
            AppUtils.getLoginService().openLoginPage(fragment.getActivity());
        } else {
            // The logged-in path navigates first and then tracks element 100615.
            AppUtils.navigateToOpenAccountGuide(fragment.getActivity());
            new ClickEventBuilder()
                    .withPageId("100")
                    .withPageName("Home_Page")
                    .withElementId("100615")
                    .withElementName("open_acc_now_button")
                    .track2();
        }
    }
}
