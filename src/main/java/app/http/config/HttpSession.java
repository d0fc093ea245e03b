package app.http.config;

import com.melsaria.http.model.HttpHeaders;

/**
 * Per-process request state: headers added to every request (e.g. adjustId).
 */
public class HttpSession {

    public HttpHeaders headers;
}
