/*
 * Loads a transfer's detail by id. submitTransfer shows loading and enqueues the request on the
 * repository, and an anonymous callback maps the outcome onto the view state. On success it first
 * requests an advert with an AdvertCallback, then shows content and sets transferDetail. Empty
 * results show the empty state, errors set errorLiveData, and completion sets transferDone.
 */
package app.transfer.contact;

import app.mvvm.BaseViewModel;

import framework.mvvm.core.BaseModel;

import com.cyvotix.business.advert.bean.AdvertBean;
import com.evdetec.finance.transfer.bean.TransferDetail;

import app.net.callback.ResultCallback;
import app.transfer.request.TransferFeeRequest;


import app.http.HttpClient;
import app.http.request.RequestBuilder;

public class TransferDetailViewModel
        extends BaseViewModel<TransferFeeRequest> {

    public final androidx.lifecycle.MutableLiveData<TransferDetail> transferDetail = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<AdvertBean> advert = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<Boolean> transferDone = new androidx.lifecycle.MutableLiveData<>();

    public TransferDetailViewModel() {
        super(new TransferFeeRequest());
    }

    /**
     * traxId is sent as the traxId parameter to app/private/transfer/detail.
     */
    public void submitTransfer(String traxId) {
        showLoading();
        BaseModel repository = (TransferFeeRequest) this.repository;
        ResultCallback<TransferDetail> callback = new ResultCallback<TransferDetail>() {
            @Override
            public void deliver(TransferDetail result) {
                // The advert request is issued first, and only then are the content state and
                // transferDetail set.
                TransferDetail detail = (TransferDetail) result;
                ((TransferFeeRequest) TransferDetailViewModel.this.repository).requestAdvert("transfer-cmpl",
                        new AdvertCallback(TransferDetailViewModel.this));
                TransferDetailViewModel.this.showContent();
                transferDetail.setValue(detail);
            }

            @Override
            public void onEmpty() {
                TransferDetailViewModel.this.showEmpty();
            }

            // Always returns true after setting the server message on errorLiveData.
            @Override
            public boolean shouldIgnoreError(String code, String message, TransferDetail result) {
                TransferDetail info = (TransferDetail) result;
                TransferDetailViewModel.this.errorLiveData.setValue(message);
                return true;
            }

            // Sets transferDone to true when the request completes.
            @Override
            public void onComplete() {
                transferDone.setValue(Boolean.TRUE);
            }
        };
        RequestBuilder builder = HttpClient.request("app/private/transfer/detail");
        builder.params.put("traxId", traxId);
        // builder.enqueue(callback) starts the call, and its return value is registered with the
        // repository through addRequest.
        repository.addRequest(builder.enqueue(callback));
    }
}
