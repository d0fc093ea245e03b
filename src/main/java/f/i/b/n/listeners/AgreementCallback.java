/*
 * URL callback for an agreement link: the URL check is delegated to AgreementChecker, and a
 * successful lookup hands the URL back to the owning span to open.
 */
package f.i.b.n.listeners;

import app.agreement.AgreementChecker;
import app.agreement.AgreementUrls;

public final class AgreementCallback implements AgreementUrls.UrlCallback {
    public final AgreementClickSpan owner;

    public AgreementCallback(AgreementClickSpan owner) {
        this.owner = owner;
    }

    @Override
    public boolean shouldOverrideUrl(String url) {
        return AgreementChecker.isIntercepted(this, url);
    }

    @Override
    public final void onSuccess(String url) {
        owner.openUrl(url);
    }
}
