package app.finance.history.presenter;

import com.evdetec.common.bean.ListResult;

import h.b.t.a;

public class ListSubscriber extends a {

    public final ListCallback owner;

    public ListSubscriber(ListCallback listCallback) {
        owner = listCallback;
    }

    @Override
    public void onNext(Object o) {
        ListResult result = (ListResult) o;
        // Publishes the totals that buildItems accumulated. Unlike the paged path, no server
        // totals replace them.
        owner.presenter.summaryLiveData.i(owner.presenter.summary);
        owner.presenter.g.i(result);
    }

    @Override
    public void onError(Throwable e) {
        owner.presenter.e.i(null);
    }

    @Override
    public void onComplete() {

    }
}
