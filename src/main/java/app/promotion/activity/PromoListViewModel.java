/*
 * Loads one page of the promotion-center activity list over HTTP and publishes it through
 * promoList. loadPromoList writes the page number and a fixed page size into the request
 * parameters and enqueues an anonymous callback. The callback turns a PageResult into a ListResult
 * with a has-more flag, sends error messages to errorLiveData and calls showEmpty for empty
 * responses.
 */
package app.promotion.activity;

import app.mvvm.BaseViewModel;

import androidx.lifecycle.MutableLiveData;

import com.evdetec.common.bean.ListResult;
import com.evdetec.common.bean.PageResult;
import com.evdetec.promotion.promocenter.bean.PromoCenterBean;

import app.net.callback.ResultCallback;
import app.promotion.request.ActivityListRequest;

import app.http.HttpClient;
import app.http.request.RequestBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class PromoListViewModel extends BaseViewModel<ActivityListRequest> {
    /**
     * Each delivered page replaces the previous value, so observers get one ListResult per
     * successful load.
     */
    public MutableLiveData<ListResult<PromoCenterBean>> promoList = new MutableLiveData<>();


    public PromoListViewModel() {
        super(new ActivityListRequest());
    }


    public final void loadPromoList(int page) {
        // Returns without sending anything when repository is null.
        if ((ActivityListRequest) this.repository == null) {
            return;
        }
        ResultCallback<PageResult<PromoCenterBean>> callback = new ResultCallback<PageResult<PromoCenterBean>>() {
            @Override
            public boolean shouldIgnoreError(String errorCode, String errorMsg, PageResult<PromoCenterBean> extraInfo) {
                PageResult<PromoCenterBean> result = (PageResult) extraInfo;
                PromoListViewModel.this.errorLiveData.setValue(errorMsg);
                return true;
            }

            @Override
            public void onEmpty() {
                PromoListViewModel.this.showEmpty();
            }

            @Override
            public void deliver(PageResult<PromoCenterBean> result) {
                // The has-more flag is currentPage < pages: page 2 of 3 gives true, and page 3 of
                // 3 gives false.
                promoList.setValue(new ListResult<>(result.list, result.currentPage < Integer.valueOf(result.pages)));
            }

            @Override
            public void onComplete() {
            }
        };

        Intrinsics.checkParameterIsNotNull(callback, "callback");
        // request parameters are written straight into the builder's parameter map
        RequestBuilder request = HttpClient.request("app/public/activity/center/list");
        // The page number is passed through unchanged; the caller picks the numbering.
        request.params.put("currentPage", page);
        // The page size is fixed at 10 per request.
        request.params.put("pageSize", 10);
        // Results arrive later, through the callback above.
        request.enqueue(callback);
    }

}
