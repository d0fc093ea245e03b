/*
 * Clickable text span on the deposit screen that fetches an agreement URL and opens it through the
 * login service. A click calls AgreementUrls.fetchUrl with type 3 and a SpanLinkListener. The
 * listener then calls back openLink, which starts the login flow for a result with request code
 * 1000.
 */
package opendeposit.ui;

import app.bank.common.net.AppUtils;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.evdetec.finance.R;
import com.evdetec.finance.opendeposit.activity.OpenDepositActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.agreement.AgreementUrls;

public class DepositLinkSpan extends ClickableSpan {

    public final OpenDepositActivity activity;

    public DepositLinkSpan(OpenDepositActivity activity) {
        this.activity = activity;
    }

    public void openLink(String url) {
        // TextUtils.isEmpty also covers null, so a missing URL opens nothing.
        if (!TextUtils.isEmpty(url))
            AppUtils.getLoginService().startLoginForResult(activity, url, 1000);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View widget) {
        AgreementUrls.fetchUrl(3, new SpanLinkListener(this));
        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(app.init.tracking.AppUtils.getColor(R.color.common_color_666666));
        // Uses the common_color_666666 colour and removes the default link underline.
        ds.setUnderlineText(false);
    }
}
