/*
 * Throttled click handler for the electronic signature button. It logs a click event with the
 * activity's page id and name, then starts SignatureActivity from this activity, passing the value
 * 1.
 */
package app.finance.openaccount.listener;

import android.view.View;

import com.cyvotix.business.signature.activity.SignatureActivity;
import com.evdetec.finance.openaccount.activity.CompletePersonalActivity;

import app.ui.click.ThrottledClickListener;
import app.analytics.event.ClickEventBuilder;

/**
 * 完善个人信息页点击事件监听器
 * （電子簽名按鈕點擊）
 */
public class CompletePersonalSignatureClickListener extends ThrottledClickListener {

    /**
     * The host activity supplies the analytics page fields and the context used to start the
     * signature screen.
     */
    public final CompletePersonalActivity activity;

    public CompletePersonalSignatureClickListener(CompletePersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick(View v) {
        new ClickEventBuilder()
                .withPageId(activity.eventCategory)
                .withPageName(activity.eventName)
                .withElementId("655017")
                .withElementName("digital_signature_click")
                .track2();
        SignatureActivity.start(activity, 1);
    }
}
