/*
 * Loads the beneficiary list page by page and handles a finished delete. loadPage posts a page
 * request, turns each reply into a ListResult on dataLiveData and advances page for the next call.
 * DeleteBeneficiaryCallback calls deleteBeneficiary once a delete succeeds.
 */
package app.transfer.contact;

import com.evdetec.common.bean.ListResult;
import com.evdetec.common.bean.PageRequest;
import com.evdetec.common.bean.PageResult;
import com.evdetec.finance.transfer.bean.BeneficiaryBean;

import app.analytics.event.ClickEventBuilder;
import app.http.HttpClient;
import app.http.request.RequestBuilder;
import app.mvvm.BaseViewModel;
import app.net.callback.ResultCallback;
import app.transfer.request.TransferLimitRequest;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

public class BeneficiaryViewModel extends BaseViewModel<TransferLimitRequest> {
    /**
     * The page to request next. loadPage always sends this value, so reloading from the top means
     * setting it back to 1 first.
     */
    public int page = 1;
    public final MutableLiveData<BeneficiaryBean> deletedBeneficiary = new MutableLiveData<>();

    public BeneficiaryViewModel() {
        super(new TransferLimitRequest());
    }

    /**
     * Narrows the base LiveData's type so observers receive ListResult<BeneficiaryBean>.
     */
    @Override
    public MutableLiveData<ListResult<BeneficiaryBean>> getLiveData() {
        return dataLiveData;
    }

    public void loadPage(int pageSize) {
        PageRequest p = new PageRequest(page, pageSize);
        ResultCallback<PageResult<BeneficiaryBean>> callback = new ResultCallback<PageResult<BeneficiaryBean>>() {
            @Override
            public void deliver(PageResult<BeneficiaryBean> result) {
                // The next page comes from the server's currentPage, not from the page that was
                // sent. For example, currentPage 2 with pages 3 sets page to 3 and reports a next
                // page; currentPage 3 reports none.
                page = result.currentPage;
                page++;

                boolean hasNextPage = result.currentPage < result.pages;
                ListResult<BeneficiaryBean> list = new ListResult<>(result.list, hasNextPage);
                dataLiveData.setValue(list);
            }

            @Override
            public void onEmpty() {
                // Empty replies and errors both publish an empty list with no next page.
                ListResult<BeneficiaryBean> list = new ListResult<>(new ArrayList<>(), false);
                dataLiveData.setValue(list);
            }

            @Override
            public boolean shouldIgnoreError(String code, String msg, PageResult<BeneficiaryBean> advertBean) {
                ListResult<BeneficiaryBean> list = new ListResult<>(new ArrayList<>(), false);
                dataLiveData.setValue(list);
                return false;
            }
        };
        RequestBuilder builder = HttpClient.request("app/private/user/beneficiary/account/list/v2");
        builder.body(p);
        repository.addRequest(builder.enqueue(callback));
    }

    /**
     * Records a successful delete click event, clears the loading indicator and publishes the
     * removed beneficiary.
     */
    public static void deleteBeneficiary(BeneficiaryViewModel vm, BeneficiaryBean beneficiary) {
        new ClickEventBuilder()
                .withPageId("302")
                .withPageName("Beneficiary_List_Page")
                .withElementId("302001")
                .withElementName("delete_button")
                .put("delete_result", "success")
                .track2();

        vm.loadingLiveData.setValue(false);
        vm.deletedBeneficiary.setValue(beneficiary);
    }
}
