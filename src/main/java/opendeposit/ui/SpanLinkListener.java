/*
 * Passes the URL fetched by AgreementUrls to its DepositLinkSpan to be opened, and leaves the
 * intercept decision to AgreementChecker.isIntercepted.
 */
package opendeposit.ui;

import app.agreement.AgreementUrls;

public final class SpanLinkListener implements AgreementUrls.UrlCallback {

    public final DepositLinkSpan span;

    public SpanLinkListener(DepositLinkSpan span) {
        this.span = span;
    }

    @Override
    public final void onSuccess(String url) {
        this.span.openLink(url);
    }

    @Override
    public boolean shouldOverrideUrl(String url) {
        return app.agreement.AgreementChecker.isIntercepted(this, url);
    }
}
