package com.zalvevo.silvrrbase.mvvm;

import androidx.annotation.Keep;

import com.melsaria.http.model.IApiResult;

/**
 * The app's API answer: {"success", "errCode", "errMsg", "timestamp" (server time in ms), "data"}.
 */
@Keep
public class BaseEntity<T> implements IApiResult<T> {

    public boolean success;
    public String errCode;
    public String errMsg;
    public long timestamp;
    public T data;
    public boolean isFromCache;

    /**
     * As the server marks it; an entity that the app merges from several answers sets no flag and
     * carries an error code only when one of them failed.
     */
    @Override
    public boolean isResultSuccess() {
        return success || errCode == null;
    }

    @Override
    public T getResultData() {
        return data;
    }

    @Override
    public String getReultCode() {
        return errCode;
    }

    @Override
    public String getResultMessage() {
        return errMsg;
    }

    @Override
    public long getResultTime() {
        return timestamp;
    }

    @Override
    public void isFromCache(boolean from) {
        this.isFromCache = from;
    }

    @Override
    public String toString() {
        return "BaseEntity{" +
                "success=" + success +
                ", errCode='" + errCode + '\'' +
                ", errMsg='" + errMsg + '\'' +
                ", data=" + data +
                '}';
    }
}
