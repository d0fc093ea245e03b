/*
 * Publishes a built history page on the main thread, posting the summary before the list, and
 * reports a failed build as a null error.
 */
package app.finance.history.presenter;

import com.evdetec.common.bean.ListResult;

import io.reactivex.observers.DisposableObserver;

public class ListSubscriber extends DisposableObserver {

    public final ListCallback owner;

    public ListSubscriber(ListCallback listCallback) {
        owner = listCallback;
    }

    @Override
    public void onNext(Object o) {
        ListResult result = (ListResult) o;
        owner.presenter.summaryLiveData.setValue(owner.presenter.summary);
        owner.presenter.dataLiveData.setValue(result);
    }

    @Override
    public void onError(Throwable e) {
        // The throwable is dropped, so observers receive a null message.
        owner.presenter.errorLiveData.setValue(null);
    }

    @Override
    public void onComplete() {

    }
}
