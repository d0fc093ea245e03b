/*
 * Publishes a paged history result on the main thread. It first replaces the presenter's summary
 * totals with the pager's inAmount and outAmount, then posts the summary and then the list.
 */
package app.finance.history.presenter;

import com.evdetec.common.bean.ListResult;
import com.evdetec.finance.history.bean.AccountSummary;
import com.evdetec.finance.history.bean.HistoryPager;

import io.reactivex.observers.DisposableObserver;

public class SummarySubscriber extends DisposableObserver {

    public final PagerCallback pagerCallback;
    public final HistoryPager pager;

    public SummarySubscriber(PagerCallback pagerCallback, HistoryPager pager) {
        this.pagerCallback = pagerCallback;
        this.pager = pager;
    }

    @Override
    public void onNext(Object o) {
        ListResult result = (ListResult) o;
        HistoryPresenter presenter = pagerCallback.presenter;
        AccountSummary summary = presenter.summary;
        // These assignments discard what buildItems added for this page, so the totals shown are
        // the server's figures.
        summary.inRp = pager.inAmount;
        summary.outRp = pager.outAmount;
        presenter.summaryLiveData.setValue(summary);
        pagerCallback.presenter.dataLiveData.setValue(result);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        // The throwable is dropped, so observers receive a null message.
        pagerCallback.presenter.errorLiveData.setValue(null);
    }
}
