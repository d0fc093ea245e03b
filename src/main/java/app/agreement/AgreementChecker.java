/*
 * Reports whether a URL should be intercepted; every call returns false.
 */
package app.agreement;

public final class AgreementChecker
{
    public static boolean isIntercepted(final AgreementUrls.UrlCallback callback, final String url)
    {
        // No URL is intercepted
        return false;
    }
}
