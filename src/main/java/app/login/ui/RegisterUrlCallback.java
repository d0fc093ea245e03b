/*
 * An agreement URL callback for registration: a resolved URL opens through openProtocol, and
 * override decisions go to AgreementChecker.isIntercepted, which receives this callback.
 */
package app.login.ui;

import com.evdetec.login.activity.RegisterActivity;

import app.agreement.AgreementChecker;
import app.agreement.AgreementUrls;

public final class RegisterUrlCallback implements AgreementUrls.UrlCallback {
    public final RegisterActivity activity;

    public RegisterUrlCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String url) {
        activity.openProtocol(url);
    }

    @Override
    public boolean shouldOverrideUrl(String url) {
        return AgreementChecker.isIntercepted(this, url);
    }
}
