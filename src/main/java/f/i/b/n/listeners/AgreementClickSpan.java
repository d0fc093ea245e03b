/*
 * Clickable span for the agreement text on the account opening screen. A tap logs an analytics
 * click and requests agreement URL 4 through AgreementCallback. That callback then passes the
 * fetched URL to openUrl, which starts the login service flow for the activity.
 */
package f.i.b.n.listeners;

import app.common.CommonUtils;
import app.bank.common.net.AppUtils;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.evdetec.finance.R;
import com.evdetec.finance.vip.activity.OpenVipSaActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.analytics.event.ClickEventBuilder;
import app.agreement.AgreementUrls;

public class AgreementClickSpan extends ClickableSpan {
    public final OpenVipSaActivity activity;

    public AgreementClickSpan(OpenVipSaActivity activity) {
        this.activity = activity;
    }

    public void openUrl(String url) {
        // A null or empty URL is ignored; otherwise the login flow starts for the activity with
        // request code 1000.
        if (!TextUtils.isEmpty(url)) {
            AppUtils.getLoginService().startLoginForResult(activity, url, 1000);
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View widget) {
        ((ClickEventBuilder) CommonUtils.newClickEvent("120"))
                .withPageName("Neo_Prima_Account_Opening")
                .withElementId("120002")
                .withElementName("点击协议")
                .track2();
        AgreementUrls.fetchUrl(4, new AgreementCallback(this));
        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Replaces the default link styling: the link is drawn in the 333333 color resource and
        // has no underline.
        ds.setColor(app.init.tracking.AppUtils.getColor(R.color.common_color_333333));
        ds.setUnderlineText(false);
    }
}
