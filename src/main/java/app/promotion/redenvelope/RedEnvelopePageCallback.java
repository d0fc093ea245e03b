/*
 * Handles the red envelope page reply for RedEnvelopeWithdrawPresenter. A non-empty list is
 * published at once as a RedEnvelopeListResult. Otherwise an advert request is chained, and its
 * RedEnvelopeAdvertCallback publishes the same page later and clears loading.
 */
package app.promotion.redenvelope;

import com.evdetec.common.bean.PageResult;
import com.evdetec.promotion.redenvelope.bean.RedEnvelopePageResult;

import app.cache.urls.BonusUrls;
import app.http.HttpClient;
import app.http.request.RequestBuilder;
import app.net.callback.ResultCallback;
import app.redenvelope.item.RedEnvelopeListResult;

public class RedEnvelopePageCallback extends ResultCallback<RedEnvelopePageResult> {
    public final RedEnvelopeWithdrawPresenter presenter;

    public RedEnvelopePageCallback(RedEnvelopeWithdrawPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void deliver(RedEnvelopePageResult result) {
        presenter.loadingLiveData.setValue(false);
        PageResult pageData = result.getPageData();
        // A null pageData or a total of 0 or less counts as an empty list and goes to the advert
        // branch.
        if (pageData != null && pageData.total > 0) {
            //红包列表不为空
            presenter.loadingLiveData.setValue(false);
            RedEnvelopeListResult listResult = new RedEnvelopeListResult(result);
            presenter.dataLiveData.setValue(listResult);
        } else {
            //获取广告
            BonusUrls module = presenter.repository;
            // The page result is passed along so the advert reply can be merged into it before
            // publishing.
            RedEnvelopeAdvertCallback callback = new RedEnvelopeAdvertCallback(presenter, result);
            RequestBuilder builder = HttpClient.request("app/public/ad");
            builder.params.put("code", "red-packet-center");
            module.addRequest(builder.enqueue(callback));
        }
    }

    @Override
    public void onEmpty() {
        presenter.showEmpty();
    }

    @Override
    public boolean shouldIgnoreError(String resultCode, String resultMsg, RedEnvelopePageResult tArgument) {
        // A failed page request surfaces only the message; no list or advert is published.
        presenter.errorLiveData.setValue(resultMsg);
        return false;
    }
}
