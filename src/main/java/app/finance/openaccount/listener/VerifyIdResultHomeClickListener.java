/*
 * Back-to-home button on the identity result page. It logs its click event, finishes the activity,
 * then switches the main screen to tab 0.
 */
package app.finance.openaccount.listener;

import app.bank.common.net.AppUtils;
import android.view.View;

import com.evdetec.finance.openaccount.activity.VerifyIdResultActivity;

import app.ui.click.ThrottledClickListener;
import app.analytics.event.ClickEventBuilder;

/**
 * 校验身份结果页点击事件监听器
 * （返回首页 按钮点击）
 */
public class VerifyIdResultHomeClickListener extends ThrottledClickListener {

    public final VerifyIdResultActivity activity;

    public VerifyIdResultHomeClickListener(VerifyIdResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick(View v) {
        new ClickEventBuilder()
                .withPageId(activity.eventCategory)
                .withPageName(activity.eventName)
                .withElementId("654002")
                .withElementName("\u8fd4\u56de\u9996\u9875 \u6309\u94ae")
                .track2();
        // Finish runs first and openMainTab(0) second, the same order the close listener uses
        // without tracking.
        activity.finish();
        AppUtils.openMainTab(0);
    }
}
