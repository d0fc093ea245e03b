/*
 * Web page callbacks for the account opening guide. AgreementChecker.isIntercepted decides whether
 * a URL is intercepted, passing this listener along with the URL. A successful result URL goes to
 * the activity's launchForResult.
 */
package app.finance.openaccount.listener;

import com.evdetec.finance.openaccount.activity.OpenAccountGuideActivity;

import app.agreement.AgreementChecker;
import app.agreement.AgreementUrls;

/**
 * 开户引导页的网页回调
 */
public final class OpenAccountGuideResultListener implements AgreementUrls.UrlCallback {

    public final OpenAccountGuideActivity activity;

    public OpenAccountGuideResultListener(OpenAccountGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrl(String url) {
        return AgreementChecker.isIntercepted(this, url);
    }

    @Override
    public final void onSuccess(String gramUrl) {
        activity.launchForResult(gramUrl);
    }
}
