/*
 * Observes the one-shot detection timer. On subscription, the timer's Disposable is stored on the
 * presenter. On completion, after the timer's single tick, the presenter is marked as timed out by
 * setting isCancelled.
 */
package app.dalvaren.presenter;

import app.log.AppLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class DetectTimeoutObserver implements Observer {
    public final FacePresenter presenter;

    public DetectTimeoutObserver(FacePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete() {
        this.presenter.isCancelled = true;
        AppLog.logWarningTagged("DalvaRenPresenter", "mIsDetectTimeout=" + this.presenter.isCancelled);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // A later timer's subscription overwrites this handle, so the presenter only holds the
        // newest one.
        this.presenter.disposable = d;
    }

    @Override
    public void onNext(Object o) {
    }

    @Override
    public void onError(Throwable e) {
    }
}
