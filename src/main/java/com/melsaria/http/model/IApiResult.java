package com.melsaria.http.model;

/**
 * The envelope every API answer is parsed into: success flag, code, message and data.
 */
public interface IApiResult<T> {

    boolean isResultSuccess();

    T getResultData();

    String getReultCode();

    String getResultMessage();

    long getResultTime();

    void isFromCache(boolean from);
}
