/*
 * Loads pages of interest-income history for one account and publishes each PageResult on
 * dataLiveData. currentPage holds the page to request next and is advanced from the server's reply
 * rather than counted locally. Empty replies call showEmpty, and error text goes to errorLiveData.
 */
package f.i.b.n.viewmodel;

import app.mvvm.BaseViewModel;

import app.net.callback.ResultCallback;

import com.evdetec.common.bean.PageRequest;
import com.evdetec.common.bean.PageResult;
import com.evdetec.finance.vip.bean.InterestRecordBean;

import f.i.b.n.repository.NeoNowRepository;
import app.http.HttpClient;
import app.http.request.RequestBuilder;

public class InterestHistoryViewModel
        extends BaseViewModel<NeoNowRepository> {

    /**
     * This starts at 0 by Java default, and after each delivered page it becomes the server's page
     * number plus one.
     */
    public int currentPage;

    public InterestHistoryViewModel() {
        super(new NeoNowRepository());
    }

    public void loadHistory(String accountNo, int pageSize) {
        // The request copies currentPage at call time, so two calls made before a reply both ask
        // for the same page.
        final PageRequest requestBean = new PageRequest(currentPage, pageSize);
        final NeoNowRepository repository = this.repository;
        RequestBuilder builder = HttpClient.request("app/private/bank/account/svip/history-income");
        builder.params.put("pageSize", requestBean.pageSize);
        builder.params.put("currentPage", requestBean.currentPage);
        builder.params.put("aesAccountNo", accountNo);
        builder.params.put("dateType", "-1");
        repository.addRequest(builder.enqueue(
                new ResultCallback<PageResult<InterestRecordBean>>() {
                    @Override
                    public void deliver(PageResult<InterestRecordBean> response) {
                        // currentPage first takes the server's page number and is then bumped. For
                        // example, a reply for page 3 of 5 leaves currentPage at 4.
                        final int page = currentPage = response.currentPage;
                        currentPage = page + 1;
                        // On the last page the final record is flagged as the end of the list.
                        if (null != response.list && page == response.pages) {
                            // For example, on page 5 of 5 with 10 records, the record at index 9
                            // gets setEnd(true).
                            int size = response.list.size();
                            response.list.get(size - 1).setEnd(true);
                        }
                        dataLiveData.setValue(response);
                    }

                    @Override
                    public boolean shouldIgnoreError(String errorCode, String errorMsg, PageResult<InterestRecordBean> response) {
                        errorLiveData.setValue(errorMsg);
                        return false;
                    }

                    @Override
                    public void onEmpty() {
                        // An empty reply calls showEmpty and leaves currentPage unchanged.
                        InterestHistoryViewModel.this.showEmpty();
                    }
                }));
    }
}
