/*
 * Loads the VA bank list and puts the page result on dataLiveData, or the error message on
 * errorLiveData. The request sends type 1, page and pageSize as query parameters. MinLimitCallback
 * fills minLimit separately.
 */
package app.transfer.contact;

import com.evdetec.common.bean.PageResult;
import com.evdetec.finance.transfer.bean.FaspayMinLimitBean;
import com.evdetec.finance.transfer.bean.VaBankInfo;

import app.http.HttpClient;
import app.http.request.RequestBuilder;
import app.mvvm.BaseViewModel;
import app.net.callback.ResultCallback;
import app.transfer.request.TransferStatusRequest;
import androidx.lifecycle.MutableLiveData;

public class FaspayMinLimitViewModel extends BaseViewModel<TransferStatusRequest> {
    /**
     * Sent as currentPage and pageSize. loadMinLimit never changes them, so callers advance page
     * themselves.
     */
    public int page = 1;
    public int pageSize = 10;
    public MutableLiveData<FaspayMinLimitBean> minLimit;


    public FaspayMinLimitViewModel() {
        super(new TransferStatusRequest());
        // created but never kept
        new MutableLiveData<>();
        minLimit = new MutableLiveData<>();
    }

    public void loadMinLimit(){
        showLoading();
        ResultCallback<PageResult<VaBankInfo>> callback = new ResultCallback<PageResult<VaBankInfo>>() {

            @Override
            public void deliver(PageResult pageResult) {
                dataLiveData.setValue(pageResult);
            }

            @Override
            public boolean shouldIgnoreError(String code, String msg, PageResult pageResult) {
                errorLiveData.setValue(msg);
                return false;
            }
        };
        RequestBuilder builder = HttpClient.request("app/private/va/bank/list");
        // The values go into builder.params, not into a request body as the paged beneficiary and
        // record requests do.
        builder.params.put("type", 1);
        builder.params.put("currentPage", page);
        builder.params.put("pageSize", pageSize);
        repository.addRequest(builder.enqueue(callback));
    }


}
