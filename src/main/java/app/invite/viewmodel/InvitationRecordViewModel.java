/*
 * Loads invitation records page by page from a private endpoint and publishes each outcome through
 * LiveData. A non-empty page goes to contentLiveData, an empty or null list sets emptyLiveData,
 * and a reported error posts its code to errorLiveData.
 */
package app.invite.viewmodel;

import app.mvvm.BaseViewModel;

import androidx.lifecycle.MutableLiveData;

import com.evdetec.common.bean.ListResult;
import com.evdetec.promotion.invite.bean.InvitationRecordBean;
import com.evdetec.promotion.invite.bean.InvitationRecordItemBean;

import app.invite.model.InviteModel;
import app.net.callback.ResultCallback;


import app.http.HttpClient;
import app.http.request.RequestBuilder;

public final class InvitationRecordViewModel extends BaseViewModel<InviteModel> {
    /**
     * Each loaded page of records with whether more pages follow.
     */
    public final MutableLiveData<ListResult<InvitationRecordItemBean>> contentLiveData = new MutableLiveData<>();

    public final void loadPage(int page) {
        InviteModel model = this.repository;

        ResultCallback<InvitationRecordBean> resultCallback = new ResultCallback<InvitationRecordBean>() {
            @Override
            public void onSuccess(InvitationRecordBean t) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(t, "t");
                // A null list and an empty list are treated the same way. An empty later page
                // therefore signals empty rather than posting a page with zero items.
                if (t.getList() == null || t.getList().isEmpty()) {
                    onEmpty();
                } else {
                    contentLiveData.setValue(new ListResult<>(t.getList(), t.getHasMore()));
                }
            }

            @Override
            public boolean shouldIgnoreError(String errCode, String errMsg, InvitationRecordBean data) {
                // Only the error code reaches observers; the message and data are dropped.
                errorLiveData.setValue(errCode);
                return false;
            }

            @Override
            public void onEmpty() {
                emptyLiveData.setValue(true);
            }
        };
        if (model == null) {
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(resultCallback, "callback");
        RequestBuilder request = HttpClient.request("app/private/invite/share/list");
        // The page size is fixed at 10, and page is sent as given, so the caller decides what
        // number the first page has.
        request.params.put("pageSize", 10);
        request.params.put("pageCurrent", page);
        request.enqueue(resultCallback);
    }

    public InvitationRecordViewModel() {
        super(new InviteModel());
    }
}
