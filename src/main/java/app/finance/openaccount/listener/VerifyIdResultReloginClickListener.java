/*
 * Re-login button on the identity result page. It logs a click event, then opens the login page
 * through the login service obtained from AppUtils.
 */
package app.finance.openaccount.listener;

import app.bank.common.net.AppUtils;
import android.view.View;

import com.evdetec.finance.openaccount.activity.VerifyIdResultActivity;

import app.ui.click.ThrottledClickListener;
import app.analytics.event.ClickEventBuilder;

/**
 * 校验身份结果页点击事件监听器
 * （重新登录 按钮点击）
 */
public class VerifyIdResultReloginClickListener extends ThrottledClickListener {

    public final VerifyIdResultActivity activity;

    public VerifyIdResultReloginClickListener(VerifyIdResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick(View v) {
        new ClickEventBuilder()
                .withPageId(activity.eventCategory)
                .withPageName(activity.eventName)
                .withElementId("654001")
                .withElementName("\u91cd\u65b0\u767b\u5f55 \u6309\u94ae")
                .track2();
        // Unlike the other result page buttons, this one leaves the activity open after starting
        // login.
        AppUtils.getLoginService().openLoginPage(activity);
    }
}
