/*
 * Pages through the interest history of experience coupons. After each response it advances
 * currentPage, marks the first record of each day as a head and marks the final record of the last
 * page as its end. The estimated return is published only from the first page. Because currentPage
 * and lastRecord persist between calls, loadRecords must be called again to fetch each following
 * page.
 */
package app.experience.viewmodel;

import app.mvvm.BaseViewModel;

import app.bank.common.net.AppUtils;
import androidx.lifecycle.MutableLiveData;

import com.evdetec.common.bean.PageRequest;
import com.evdetec.finance.experience.bean.ExpCouponRecordBean;
import com.evdetec.finance.experience.bean.ExpCouponRecordPageBean;

import app.experience.model.ExpCouponRecordModel;
import app.net.callback.ResultCallback;
import app.http.HttpClient;
import app.http.request.RequestBuilder;

import java.util.ArrayList;
import java.util.List;

public class RecordViewModel extends BaseViewModel<ExpCouponRecordModel> {
    /**
     * Starts at 0, and each delivered page sets it to the returned page number plus one, so a
     * response for page 2 makes the next call ask for page 3.
     */
    public int currentPage;

    /**
     * Persists across pages, so a day whose records span two pages gets only one head. It is
     * updated only when a new head is set.
     */
    public ExpCouponRecordBean lastRecord = null;

    public MutableLiveData<Double> estimatedReturn = new MutableLiveData<>();

    public RecordViewModel() {
        super(new ExpCouponRecordModel());
    }

    public void loadRecords(int pageSize) {
        PageRequest request = new PageRequest(currentPage, pageSize);
        ResultCallback<ExpCouponRecordPageBean> callback = new ResultCallback<ExpCouponRecordPageBean>() {
            @Override
            public void deliver(ExpCouponRecordPageBean response) {
                ExpCouponRecordPageBean pageResult = (ExpCouponRecordPageBean) response;
                RecordViewModel.this.currentPage = pageResult.getCurrentPage();
                RecordViewModel.this.currentPage++;
                // Only page 1, or a page number of 0 or less, updates estimatedReturn, so loading
                // later pages leaves the first value in place.
                if (pageResult.getCurrentPage() <= 1) {
                    RecordViewModel.this.estimatedReturn.setValue(pageResult.getEstimatedReturn());
                }
                List<ExpCouponRecordBean> list = pageResult.getList();
                if (list != null) {
                    // the first record of each day becomes a date header
                    for (ExpCouponRecordBean r : list) {
                        ExpCouponRecordBean last = RecordViewModel.this.lastRecord;
                        // With dates d1, d1, d2, the first record becomes a head because
                        // lastRecord is null, the second matches d1 and stays plain, and the third
                        // starts d2 and becomes a head.
                        if (last == null || !AppUtils.isSameDay(last.getTrxnDate(), r.getTrxnDate())) {
                            r.setHead(true);
                            RecordViewModel.this.lastRecord = r;
                        }
                    }
                    // Marks the end only when the returned page number equals the total page
                    // count.
                    if (pageResult.getCurrentPage() == pageResult.getPages()) {
                        list.get(list.size() - 1).setEnd(true);
                    }
                }
                RecordViewModel.this.dataLiveData.setValue(pageResult.getList());
            }

            @Override
            public void onEmpty() {
                // An empty history reports an estimated return of 0 before the inherited empty
                // state is shown.
                RecordViewModel.this.estimatedReturn.setValue(0D);
                RecordViewModel.this.showEmpty();
            }

            @Override
            public boolean shouldIgnoreError(String errno, String errmsg, ExpCouponRecordPageBean response) {
                ArrayList<ExpCouponRecordBean> list = new ArrayList<>();
                // An empty list is posted so observers still get a value on error, and returning
                // false keeps the error from being ignored.
                RecordViewModel.this.dataLiveData.setValue(list);
                return false;
            }
        };
        RequestBuilder builder = HttpClient.request("app/private/neo/now/experience/coupon/history");
        builder.params.put("pageSize", request.pageSize);
        builder.params.put("currentPage", request.currentPage);
        this.repository.addRequest(builder.enqueue(callback));
    }
}
