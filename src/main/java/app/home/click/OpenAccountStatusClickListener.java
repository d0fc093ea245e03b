/*
 * On a throttled tap, records an open-account status event chosen by the user's status code, then
 * opens the open-account guide.
 */
package app.home.click;

import app.bank.common.net.AppUtils;
import android.view.View;

import com.evdetec.home.main.fragment.HomeFragment;
import com.evdetec.login.export.entity.UserInfo;

import app.analytics.event.ClickEventBuilder;
import app.ui.click.ThrottledClickListener;

public class OpenAccountStatusClickListener extends ThrottledClickListener {

    public final HomeFragment fragment;

    public OpenAccountStatusClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onThrottledClick(View view) {
        UserInfo userInfo = AppUtils.getUserInfoService().getUserInfo();
        if(null != userInfo) {
            // Status 40 tracks the pending event (100616), and any negative status tracks the
            // failed event (100617). Other values, such as 0 or 10, track nothing.
            if(40 == userInfo.getStatus()){//开户处理中
                new ClickEventBuilder()
                        .withPageId("100")
                        .withPageName("Home_Page")
                        .withElementId("100616")
                        .withElementName("open_acc_pending_button")
                        .track2();
            }else if(userInfo.getStatus() < 0){//开户失败
                new ClickEventBuilder()
                        .withPageId("100")
                        .withPageName("Home_Page")
                        .withElementId("100617")
                        .withElementName("open_acc_fail_button")
                        .track2();
            }
        }
        // Navigation sits outside the null check, so it runs even when no user info is available.
        AppUtils.navigateToOpenAccountGuide(fragment.getActivity());
    }
}
