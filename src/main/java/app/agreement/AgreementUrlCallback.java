/*
 * Handles the agreement-URL response. Each returned item's URL is stored under its position in the
 * shared AgreementUrls cache, the whole cache is saved to MMKV, and the caller gets the URL for
 * the position it asked for. On error the cache is reloaded from MMKV, and the caller's
 * shouldOverrideUrl decides whether the error is ignored.
 */
package app.agreement;

import com.cyvotix.business.appprotocol.AppProtocolItem;

import app.net.callback.ResultCallback;
import app.protocol.entity.ProtocolEntityItem;
import app.storage.MmkvStore;
import app.storage.impl.MmkvStorage;

import java.util.List;

public class AgreementUrlCallback extends ResultCallback<List<AppProtocolItem>>
{
    public final AgreementUrls.UrlCallback callback;
    public final int position;

    public AgreementUrlCallback(final AgreementUrls.UrlCallback callback, final int position)
    {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void deliver(List<AppProtocolItem> entity)
    {
        for (final AppProtocolItem item : entity)
        {
            // A later item with the same usePosition overwrites an earlier one.
            AgreementUrls.cachedProtocols.protocolEntities.put(item.usePosition, item.url);
        }
        ((MmkvStorage) MmkvStore.store).mmkv.encode(AgreementUrls.KEY_PROTOCOL_URL, AgreementUrls.cachedProtocols);

        if (null != callback)
        {
            // Falls back to an empty string when the response had no URL for this position.
            callback.onSuccess(AgreementUrls.cachedProtocols.protocolEntities.get(position, ""));
        }
    }

    @Override
    public boolean shouldIgnoreError(String code, String msg, List<AppProtocolItem> data)
    {
        // The fresh instance is the default that decodeParcelable returns when nothing is stored
        // under the key.
        AgreementUrls.cachedProtocols = new ProtocolEntityItem();
        AgreementUrls.cachedProtocols = ((MmkvStorage) MmkvStore.store).mmkv
                                                 .decodeParcelable(AgreementUrls.KEY_PROTOCOL_URL,
                                                                   ProtocolEntityItem.class,
                                                                   AgreementUrls.cachedProtocols);
        if (null != callback)
        {
            return callback.shouldOverrideUrl(msg);
        }
        // With no caller, as with prefetch, the error is always reported as ignored.
        return true;
    }
}
