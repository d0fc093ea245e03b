package com.melsaria.http.exception;

/**
 * An answer the server gave with a failure code.
 */
public class ServiceException extends RuntimeException {

    public final String code;

    public ServiceException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
