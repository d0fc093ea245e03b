/*
 * Fetches one page of the user's coupons, filtered by status, from the app/private/my-coupon/page
 * endpoint. loadCouponPage builds the request with the couponStatus, currentPage and pageSize
 * parameters, enqueues it with a callback and registers the call with the CouponModel repository.
 * The callback publishes a successful page on dataLiveData, null on dataLiveData for an empty
 * result, and the error message on errorLiveData.
 */
package f.i.g.a.viewmodel;

import app.mvvm.BaseViewModel;

import framework.mvvm.core.BaseModel;

import app.net.callback.ResultCallback;
import f.i.g.a.model.CouponModel;
import app.http.HttpClient;
import app.http.request.RequestBuilder;
import com.evdetec.common.bean.PageResult;
import com.evdetec.promotion.coupon.bean.CouponBean;

import kotlin.jvm.internal.Intrinsics;

public final class CouponPageViewModel extends BaseViewModel<CouponModel> {
    public CouponPageViewModel() {
        super(new CouponModel());
    }

    public final void loadCouponPage(String couponStatus, int currentPage, int pageSize) {
        Intrinsics.checkParameterIsNotNull(couponStatus, "couponStatus");
        BaseModel model = (CouponModel) this.repository;
        ResultCallback<PageResult<CouponBean>> callback = new ResultCallback<PageResult<CouponBean>>() {

            @Override
            public boolean shouldIgnoreError(String code, String message, PageResult<CouponBean> obj) {
                // Every error message is posted before false is returned; the meaning of false is
                // decided by ResultCallback.
                CouponPageViewModel.this.errorLiveData.setValue(message);
                return false;
            }

            @Override
            public void onSuccess(PageResult<CouponBean> obj) {
                PageResult pageResult = (PageResult) obj;
                CouponPageViewModel.this.dataLiveData.setValue(pageResult);
            }

            @Override
            public void onEmpty() {
                // An empty result sets dataLiveData to null rather than to an empty page, so
                // observers must handle null.
                CouponPageViewModel.this.dataLiveData.setValue(null);
            }
        };
        if (model == null) {
            throw null;
        }
        Intrinsics.checkParameterIsNotNull(couponStatus, "couponStatus");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        RequestBuilder url = HttpClient.request("app/private/my-coupon/page");
        // The page values are boxed into the params map under these exact keys; the request uses
        // them as given, with no range check.
        url.params.put("couponStatus", couponStatus);
        url.params.put("currentPage", Integer.valueOf(currentPage));
        url.params.put("pageSize", Integer.valueOf(pageSize));
        // The enqueued call is passed to the repository's addRequest instead of being kept by this
        // view model.
        model.addRequest(url.enqueue(callback));
    }
}
