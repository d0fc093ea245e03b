/*
 * Turns a list emitted by an RxJava stream into home view-model state: an empty list shows the
 * empty state, any other list goes to the data LiveData, and an error publishes null as the error.
 */
package app.home.data;

import app.home.viewmodel.HomeCallbackImpl;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class HomeListSubscriber extends DisposableObserver {

    public final HomeRepository.HomeCallback callback;

    public HomeListSubscriber(HomeRepository repo, HomeRepository.HomeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(Object obj) {
        // Each emission must be a List and the callback a HomeCallbackImpl, or the casts throw;
        // setValue also requires the main thread.
        List dataList = (List) obj;
        if (callback != null) {
            if (dataList.isEmpty()) {
                ((HomeCallbackImpl) callback).viewModel.showEmpty();
            } else {
                ((HomeCallbackImpl) callback).viewModel.dataLiveData.setValue(dataList);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (callback != null) {
            ((HomeCallbackImpl) callback).viewModel.errorLiveData.setValue(null);
        }
        e.printStackTrace();
    }
}
