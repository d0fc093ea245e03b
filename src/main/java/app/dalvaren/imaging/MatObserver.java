/*
 * Receives Mat items and ignores them, together with errors and completion; the observer's only
 * effect is being disposable.
 */
package app.dalvaren.imaging;

import io.reactivex.observers.DisposableObserver;

import org.opencv.core.Mat;

public final class MatObserver extends DisposableObserver {
    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(Object data) {
        Mat mat = (Mat) data;
    }
}
