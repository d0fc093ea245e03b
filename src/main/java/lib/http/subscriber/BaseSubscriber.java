package lib.http.subscriber;

import android.content.Context;

import com.melsaria.http.exception.HttpException;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer of a request's observable: errors arrive as HttpException in onHttpError.
 */
public abstract class BaseSubscriber<T> extends DisposableObserver<T> {

    public final Context context;

    public BaseSubscriber(Context context) {
        this.context = context;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onError(Throwable e) {
        onHttpError(HttpException.handleException(e));
    }

    @Override
    public void onComplete() {
    }

    public abstract void onHttpError(HttpException e);
}
