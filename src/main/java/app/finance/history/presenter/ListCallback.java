/*
 * Handles the offset-based history response. It counts the received items into loadedCount, builds
 * the display list off the main thread and hands the result to ListSubscriber. Empty and error
 * answers go straight to the presenter's empty state and error message.
 */
package app.finance.history.presenter;

import com.evdetec.common.bean.ListResult;
import com.evdetec.finance.history.bean.HistoryItem;

import app.net.callback.ResultCallback;

public class ListCallback extends ResultCallback<ListResult<HistoryItem>> {

    public final HistoryPresenter presenter;

    public ListCallback(HistoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onEmpty() {
        presenter.showEmpty();
    }

    @Override
    public boolean shouldIgnoreError(String code, String msg, ListResult<HistoryItem> extra) {
        ListResult listResult = (ListResult) extra;
        presenter.errorLiveData.setValue(msg);
        return true;
    }

    @Override
    public void deliver(ListResult<HistoryItem> obj) {
        final ListResult listResult = (ListResult) obj;
        int count = listResult.list != null ? listResult.list.size() : 0;
        // The count is added on the calling thread before the background build, and a null list
        // counts as zero.
        presenter.loadedCount += count;

        io.reactivex.Observable.create(e -> {
            ListResult result =
                    HistoryPresenter.buildItems(presenter, listResult.list, listResult.hasMore);
            e.onNext(result);
            e.onComplete();
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ListSubscriber(ListCallback.this));
    }
}
