/*
 * Holds a server response made of a code, a message and a typed payload, and answers the
 * IApiResult queries from those fields. Success means the code string equals "200". The cache flag
 * stays false until something outside calls isFromCache(boolean).
 */
package com.evdetec.common.http;

import androidx.annotation.Keep;

import com.melsaria.http.model.IApiResult;

@Keep
public class BYBApiResult<T> implements IApiResult<T> {

    public String code;
    public String msg;
    public T data;
    public boolean isFromCache;

    public static final String SUCCESCODE = "200";

    @Override
    public T getResultData() {
        return data;
    }

    @Override
    public String getResultMessage() {
        return msg;
    }

    @Override
    public long getResultTime() {
        // This is the time of the call, not a time taken from the response, so two calls give
        // different values.
        return System.currentTimeMillis();
    }

    @Override
    public String getReultCode() {
        return code;
    }

    public boolean isFromCache() {
        return isFromCache;
    }

    @Override
    public void isFromCache(boolean from) {
        this.isFromCache = from;
    }

    @Override
    public boolean isResultSuccess() {
        // A null code counts as failure, and the match is exact, so " 200" or "200.0" also fail.
        return code == null ? false : code.equals(SUCCESCODE);
    }

    @Override
    public String toString() {
        return "ApiResult{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

}
