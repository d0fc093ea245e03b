package lib.http.callback;

import app.http.callback.ResponseCallback;

import com.melsaria.http.exception.HttpException;
import com.melsaria.http.exception.ServiceException;
import com.melsaria.http.model.IApiResult;

/**
 * Base of the app's request callbacks: the data of a successful answer goes to onSuccess, a
 * failed answer or request to onFailure.
 */
public abstract class BaseResponseCallback<T> implements ResponseCallback<T> {

    @Override
    public void onStart() {
    }

    @Override
    public void onResult(IApiResult<T> result) {
        if (result.isResultSuccess()) {
            onSuccess(result.getResultData());
        } else {
            onFailure(HttpException.handleException(new ServiceException(result.getReultCode(), result.getResultMessage())));
        }
    }

    public abstract void onSuccess(T value);

    /**
     * Receives non-empty data; callbacks that handle onSuccess themselves leave it as is.
     */
    public void deliver(T data) {
    }

    @Override
    public void onFailure(HttpException e) {
    }

    @Override
    public void onComplete() {
    }
}
