/*
 * Set transaction PIN button on the identity result page. After logging the click, it asks the
 * shared navigator to open the profile screen and then finishes this page.
 */
package app.finance.openaccount.listener;

import android.view.View;

import com.evdetec.finance.openaccount.activity.VerifyIdResultActivity;

import personal.navigator.NavigatorHolder;
import app.ui.click.ThrottledClickListener;
import app.analytics.event.ClickEventBuilder;

/**
 * 校验身份结果页点击事件监听器
 * （Set transaction PIN 按钮）
 */
public class VerifyIdResultPinClickListener extends ThrottledClickListener {

    public final VerifyIdResultActivity activity;

    public VerifyIdResultPinClickListener(VerifyIdResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick(View v) {
        new ClickEventBuilder()
                .withPageId(activity.eventCategory)
                .withPageName(activity.eventName)
                .withElementId("654006")
                .withElementName("Set transaction PIN")
                .track2();
        // Navigation starts before finish, so the activity passed to the navigator has not yet
        // been finished.
        NavigatorHolder.getInstance().navigateToProfile(activity);
        activity.finish();
    }
}
