package app.http.callback;

import com.melsaria.http.exception.HttpException;
import com.melsaria.http.model.IApiResult;

/**
 * Receives one request's outcome on the main thread (on the calling thread through executeSync):
 * onStart, then onResult or onFailure, then onComplete. T is the bean the answer's data is parsed
 * into.
 */
public interface ResponseCallback<T> {

    void onStart();

    void onResult(IApiResult<T> result);

    void onFailure(HttpException e);

    void onComplete();
}
