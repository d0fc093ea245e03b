/*
 * Supplies agreement URLs by position. A URL is served from the in-memory cache when present;
 * otherwise the full list is requested from the server, and AgreementUrlCallback fills the cache
 * and answers the caller. prefetch sends the same request with no caller, only to fill the cache.
 */
package app.agreement;

import android.text.TextUtils;

import app.http.HttpClient;
import app.protocol.entity.ProtocolEntityItem;

public class AgreementUrls
{
    static final String KEY_PROTOCOL_URL = "app_protocol_url";

    public static ProtocolEntityItem cachedProtocols = new ProtocolEntityItem();

    public interface UrlCallback
    {
        void onSuccess(String url);

        boolean shouldOverrideUrl(String url);
    }

    public final static void fetchUrl(int position, UrlCallback urlCallback)
    {
        // An empty entry counts as not cached, so it triggers a server request.
        String cacheUrl = cachedProtocols.protocolEntities.get(position, "");
        if (!TextUtils.isEmpty(cacheUrl))
        {
            urlCallback.onSuccess(cacheUrl);
        } else
        {
            //从服务器重新获取
            HttpClient.request("app/public/agreement/url/get")
                      .enqueue(new AgreementUrlCallback(urlCallback, position));
        }
    }

    public final static void prefetch()
    {
        HttpClient.request("app/public/agreement/url/get")
                  .enqueue(new AgreementUrlCallback(null, 0));
    }
}
