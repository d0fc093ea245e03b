/*
 * Handles the done button on the identity result page. It logs a click event with the page's
 * analytics id and name, then finishes the activity without opening another screen.
 */
package app.finance.openaccount.listener;

import android.view.View;

import com.evdetec.finance.openaccount.activity.VerifyIdResultActivity;

import app.ui.click.ThrottledClickListener;
import app.analytics.event.ClickEventBuilder;

/**
 * 校验身份结果页点击事件监听器
 * （完成 按钮点击）
 */
public class VerifyIdResultDoneClickListener extends ThrottledClickListener {

    public final VerifyIdResultActivity activity;

    public VerifyIdResultDoneClickListener(VerifyIdResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick(View v) {
        new ClickEventBuilder()
                .withPageId(activity.eventCategory)
                .withPageName(activity.eventName)
                .withElementId("654004")
                .withElementName("\u5b8c\u6210 \u6309\u94ae")
                .track2();
        activity.finish();
    }
}
