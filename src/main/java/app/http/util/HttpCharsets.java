package app.http.util;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The charset request and answer bodies are read in when they name none.
 */
public class HttpCharsets {

    public static final Charset DEFAULT_CHARSET = StandardCharsets.UTF_8;
}
