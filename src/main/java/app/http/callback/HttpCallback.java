package app.http.callback;

import com.melsaria.http.exception.HttpException;
import com.melsaria.http.exception.ServiceException;
import com.melsaria.http.model.IApiResult;

/**
 * A plain callback: the data of a successful answer, or the error of a failed one.
 */
public abstract class HttpCallback<T> implements ResponseCallback<T> {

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

    @Override
    public void onFailure(HttpException e) {
        onError(e);
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T data);

    public abstract void onError(HttpException e);
}
