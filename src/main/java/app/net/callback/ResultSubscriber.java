/*
 * Rx subscriber base that checks each emitted item. An IApiResult that reports failure is turned
 * into an HttpException and sent to onHttpError. Any other item goes to onEmpty if it is empty and
 * to deliver otherwise. Errors reach the shared ErrorHandler unless shouldIgnoreError returns
 * true.
 */
package app.net.callback;

import app.net.error.ErrorHandler;

import com.melsaria.http.exception.HttpException;
import com.melsaria.http.exception.ServiceException;
import com.melsaria.http.model.IApiResult;
import com.evdetec.common.bean.PageResult;

import lib.http.subscriber.BaseSubscriber;

import java.util.List;
import java.util.Map;

public abstract class ResultSubscriber<T> extends BaseSubscriber<T> implements ResultHandler<T> {

    /**
     * Last item passed to onNext, kept so shouldIgnoreError can inspect it during error handling.
     */
    public T data;

    public ResultSubscriber() {
        super(null);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onHttpError(HttpException t) {
        boolean ignoreError = this.shouldIgnoreError(t.getCode(), t.getMessage(), data);

        if (!ignoreError) {
            ErrorHandler.getInstance().handleError(t);
        }
    }

    /**
     * Uses the same rule as ResultCallback: null, an empty List or Map, or a PageResult with a
     * null or empty list counts as empty.
     */
    public boolean isEmpty2(T data) {
        boolean isEmpty = data == null;
        if (!isEmpty) {
            if (data instanceof List) {
                isEmpty = ((List) data).isEmpty();
            } else if (data instanceof Map) {
                isEmpty = ((Map) data).isEmpty();
            } else if (data instanceof PageResult) {
                isEmpty = ((PageResult) data).list == null || ((PageResult) data).list.isEmpty();
            }
        }
        return isEmpty;
    }

    public boolean shouldIgnoreError(String code, String message, T data) {
        return false;
    }

    /**
     * Returns null when the item is not an IApiResult or reports success, so only a failed
     * envelope produces an error.
     */
    public Throwable checkError(T data) {
        if (data instanceof IApiResult) {
            IApiResult result = (IApiResult) data;
            if (!result.isResultSuccess()) {
                Throwable error = new ServiceException(result.getReultCode(), result.getResultMessage());
                return error;
            }
        }
        return null;
    }

    @Override
    public void onNext(T data) {
        this.data = data;
        Throwable error = checkError(data);
        if (error == null) {
            if (isEmpty2(data)) {
                onEmpty();
            } else {
                deliver(data);
            }
        } else {
            onHttpError(HttpException.handleException(error));
        }
    }

    public void onEmpty() {
    }
}
