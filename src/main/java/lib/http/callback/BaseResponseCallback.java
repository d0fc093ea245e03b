package lib.http.callback;

import app.http.callback.ResponseCallback;

import com.melsaria.http.exception.HttpException;

/**
 * Base of the app's request callbacks; subclasses get the parsed data in onSuccess.
 */
public abstract class BaseResponseCallback<T> implements ResponseCallback<T> {

    @Override
    public void onStart() {
    }

    public abstract void onSuccess(T value);

    @Override
    public void onFailure(HttpException e) {
    }

    @Override
    public void onComplete() {
    }
}
