package com.framework.common.web.config;

import java.io.Serializable;

/**
 * How a web page is opened. DEFAULT is the plain page: no settings beyond the address and title.
 */
public class WebConfig implements Serializable {

    public static final WebConfig DEFAULT = new WebConfig();
}
