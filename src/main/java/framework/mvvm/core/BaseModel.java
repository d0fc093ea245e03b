package framework.mvvm.core;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the models (repositories) a view model holds: keeps the requests it started, so that
 * clear() cancels those still running when the screen goes.
 */
public class BaseModel {

    public final CompositeDisposable disposables = new CompositeDisposable();

    public void addRequest(Disposable disposable) {
        if (disposable != null) {
            disposables.add(disposable);
        }
    }

    public void clear() {
        disposables.clear();
    }
}
