/*
 * Handles the page-numbered history response. It stores the next page number on the presenter,
 * builds the display list in the background, and passes the pager to SummarySubscriber so server
 * totals can replace the locally summed ones.
 */
package app.finance.history.presenter;

import com.evdetec.common.bean.ListResult;
import com.evdetec.finance.history.bean.HistoryPager;

import app.net.callback.ResultCallback;

public class PagerCallback extends ResultCallback<HistoryPager> {
    public final HistoryPresenter presenter;

    public PagerCallback(HistoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean shouldIgnoreError(String code, String msg, HistoryPager extra) {
        HistoryPager pager = (HistoryPager) extra;
        presenter.errorLiveData.setValue(msg);
        return true;
    }

    @Override
    public void onEmpty() {
        presenter.showEmpty();
    }

    @Override
    public void deliver(HistoryPager obj) {
        final HistoryPager pager = (HistoryPager) obj;
        // The next request asks for the page after this one, so page 3 stores 4.
        presenter.currentPage = pager.currentPage;
        presenter.currentPage++;

        io.reactivex.Observable.create(e -> {
            ListResult result =
                    HistoryPresenter.buildItems(presenter, pager.list, pager.currentPage != pager.pages);
            e.onNext(result);
            e.onComplete();
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new SummarySubscriber(PagerCallback.this, pager));
    }
}
