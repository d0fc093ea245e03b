/*
 * Loads the user's experience coupons one page at a time and holds LiveData for the loading flag
 * and the coupon-use result. loadMyCoupons sends the page index, page size and status filter to
 * the coupon/my endpoint. The callback then publishes a page result, a null page on empty, or the
 * error message into inherited LiveData. The enqueued request is registered with the repository.
 */
package app.experience.viewmodel;

import app.mvvm.BaseViewModel;

import androidx.lifecycle.MutableLiveData;

import com.evdetec.common.bean.PageResult;
import com.evdetec.finance.experience.bean.ExpCouponBean;
import com.evdetec.finance.experience.bean.ExpCouponResultBean;

import app.experience.model.ExpCouponResultModel;
import app.net.callback.ResultCallback;
import app.http.HttpClient;
import app.http.request.RequestBuilder;

public class MyCouponViewModel extends BaseViewModel<ExpCouponResultModel> {
    /**
     * Written by UseCouponCallback, which sets it to false when a use request completes.
     */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final MutableLiveData<ExpCouponResultBean> useResult = new MutableLiveData<>();

    public MyCouponViewModel() {
        super(new ExpCouponResultModel());
    }

    public void loadMyCoupons(int currentPage, int pageSize, int status) {
        ResultCallback<PageResult<ExpCouponBean>> callback = new ResultCallback<PageResult<ExpCouponBean>>() {
            @Override
            public void deliver(PageResult<ExpCouponBean> response) {
                PageResult annex = (PageResult) response;
                // The whole page result is posted, so observers read both the items and the paging
                // data from it.
                MyCouponViewModel.this.dataLiveData.setValue(annex);
            }

            @Override
            public void onEmpty() {
                // Null marks an empty result, so observers must handle a null value.
                MyCouponViewModel.this.dataLiveData.setValue(null);
            }

            @Override
            public boolean shouldIgnoreError(String errno, String errmsg, PageResult<ExpCouponBean> response) {
                PageResult annex = (PageResult) response;
                MyCouponViewModel.this.errorLiveData.setValue(errmsg);
                // Returning false tells the base callback that the error is not ignored, after the
                // message has been posted.
                return false;
            }
        };
        RequestBuilder builder = HttpClient.request("app/private/neo/now/experience/coupon/my");
        builder.params.put("currentPage", currentPage);
        builder.params.put("pageSize", pageSize);
        // Sent under the key XpGoldStatus, which filters the coupons by the status passed in.
        builder.params.put("XpGoldStatus", status);
        this.repository.addRequest(builder.enqueue(callback));
    }


}
