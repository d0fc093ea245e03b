/*
 * Callback base that sorts an API result into failure, empty or delivery through deliver. Failures
 * go to the shared ErrorHandler unless the code is "401" or shouldIgnoreError returns true. Before
 * that check runs, the failed payload is stored in errorData so the decision can depend on it.
 */
package app.net.callback;

import app.net.error.ErrorHandler;

import com.melsaria.http.exception.HttpException;
import com.melsaria.http.exception.ServiceException;
import com.melsaria.http.model.IApiResult;
import com.evdetec.common.bean.PageResult;
import com.zalvevo.silvrrbase.mvvm.BaseEntity;

import lib.http.callback.BaseResponseCallback;

import java.util.List;
import java.util.Map;

public abstract class ResultCallback<T> extends BaseResponseCallback<T> implements ResultHandler<T> {

    /**
     * Payload of the most recent failed result, set before onFailure runs.
     */
    public T errorData;

    @Override
    public final void onResult(IApiResult<T> result) {
        if (result.isResultSuccess()) {
            onSuccess(result.getResultData());
        } else {
            errorData = result.getResultData();
            onFailure(HttpException.handleException(new ServiceException(result.getReultCode(), result.getResultMessage())));
        }
        // Runs after the success or failure branch, so subclasses see the whole envelope last.
        if (result instanceof BaseEntity) {
            onEntityResult((BaseEntity<T>) result);
        }
    }

    @Override
    public void onFailure(HttpException e) {
        boolean isIgnoreError = "401".equals(e.getCode()) || shouldIgnoreError(e.getCode(), e.getMessage(), errorData);
        if (!isIgnoreError) {
            ErrorHandler.getInstance().handleError(e);
        }
    }

    @Override
    public void onSuccess(T value) {
        // Null, an empty List or Map, or a PageResult whose list is null or empty all count as
        // empty; for example, a PageResult with an empty list calls onEmpty and never deliver.
        boolean isEmpty = value == null;
        if (!isEmpty) {
            if (value instanceof List) {
                isEmpty = ((List) value).isEmpty();
            } else if (value instanceof Map) {
                isEmpty = ((Map) value).isEmpty();
            } else if (value instanceof PageResult) {
                isEmpty = ((PageResult) value).list == null || ((PageResult) value).list.isEmpty();
            }
        }

        if (value == null || isEmpty) {
            onEmpty();
            return;
        }

        deliver(value);
    }

    public boolean shouldIgnoreError(String code, String message, T value) {
        return false;
    }

    public void onEntityResult(BaseEntity<T> result) {
    }

    public void onEmpty() {
    }
}
