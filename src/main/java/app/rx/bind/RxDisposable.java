/*
 * Consumer that RxRequest.subscribe hands its subscription to, so dispose can cancel it later.
 */
package app.rx.bind;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public abstract class RxDisposable<T> implements Consumer<T> {

    public Disposable disposable;

    public void dispose() {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
