package app.dalvaren.presenter;

import app.log.AppLog;

import h.b.l_2;
import h.b.q.b_2;

/**
 * Timeout timer observer: completion, not onNext, is the signal that time ran out.
 */
public class DetectTimeoutObserver implements l_2 {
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
    public void onSubscribe(b_2 d) {
        // The presenter keeps this handle, replacing any earlier one.
        this.presenter.disposable = d;
    }

    @Override
    public void onNext(Object o) {
    }

    @Override
    public void onError(Throwable e) {
    }
}
