package com.melsaria.http.exception;

import com.google.gson.JsonParseException;

import java.io.IOException;

/**
 * A failed request as callbacks see it: a code and a message, with the original error as cause.
 */
public class HttpException extends Exception {

    public static final String CODE_NETWORK = "E_NETWORK";
    public static final String CODE_PARSE = "E_PARSE";
    public static final String CODE_UNKNOWN = "E_UNKNOWN";

    public final String code;

    public HttpException(String code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * A ServiceException keeps the server's code and message; I/O and parse errors get their own
     * codes.
     */
    public static HttpException handleException(Throwable e) {
        if (e instanceof HttpException) {
            return (HttpException) e;
        }
        if (e instanceof ServiceException) {
            return new HttpException(((ServiceException) e).getCode(), e.getMessage(), e);
        }
        if (e instanceof IOException) {
            return new HttpException(CODE_NETWORK, e.getMessage(), e);
        }
        if (e instanceof JsonParseException) {
            return new HttpException(CODE_PARSE, e.getMessage(), e);
        }
        return new HttpException(CODE_UNKNOWN, e == null ? null : e.getMessage(), e);
    }
}
