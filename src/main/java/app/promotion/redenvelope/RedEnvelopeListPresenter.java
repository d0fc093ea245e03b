/*
 * Loads the used red envelope list page by page into dataLiveData. When a page reply is empty or
 * reports a total of zero or less, it also fetches the red-packet-center advert into
 * advertLiveData. loadPage and loadAdvert each build a request, enqueue it with its callback and
 * hand the result to the repository through addRequest.
 */
package app.promotion.redenvelope;

import app.mvvm.BaseViewModel;

import androidx.lifecycle.MutableLiveData;

import com.cyvotix.business.advert.bean.AdvertBean;
import com.evdetec.common.bean.PageResult;
import com.evdetec.promotion.redenvelope.bean.RedEnvelopeRecordBean;

import app.cache.urls.BonusUsedListUrls;
import app.http.HttpClient;
import app.http.request.RequestBuilder;
import app.net.callback.ResultCallback;

public class RedEnvelopeListPresenter extends BaseViewModel<BonusUsedListUrls> {

    public MutableLiveData<AdvertBean> advertLiveData = new MutableLiveData<>();

    public RedEnvelopeListPresenter() {
        super(new BonusUsedListUrls());
    }

    public void loadAdvert() {
        BonusUsedListUrls module = repository;
        ResultCallback<AdvertBean> callback = new ResultCallback<AdvertBean>() {
            @Override
            public void deliver(AdvertBean result) {
                advertLiveData.setValue(result);
            }
        };
        // The ad path is a literal rather than a repository field; RedEnvelopePageCallback sends
        // the same request with the same code.
        RequestBuilder builder = HttpClient.request("app/public/ad");
        builder.params.put("code", "red-packet-center");
        module.addRequest(builder.enqueue(callback));
    }

    public void loadPage(int pageCurrent, int pageSize) {
        BonusUsedListUrls module = repository;
        ResultCallback<PageResult<RedEnvelopeRecordBean>> callback = new ResultCallback<PageResult<RedEnvelopeRecordBean>>() {
            @Override
            public void deliver(PageResult result) {
                dataLiveData.setValue(result);
                // A reply with total 0 is still published first, then the advert is requested, so
                // observers see both.
                if (result.total <= 0) {
                    loadAdvert();
                }
            }

            @Override
            public void onEmpty() {
                dataLiveData.setValue(null);
                loadAdvert();
            }

            @Override
            public boolean shouldIgnoreError(String resultCode, String resultMsg, PageResult tArgument) {
                // On error the reply body tArgument is published as the page as it is, and unlike
                // the empty cases no advert is requested.
                dataLiveData.setValue(tArgument);
                return false;
            }
        };
        RequestBuilder builder = HttpClient.request(module.usedListPath);
        builder.params.put("pageSize", pageSize);
        builder.params.put("pageCurrent", pageCurrent);
        module.addRequest(builder.enqueue(callback));
    }
}
