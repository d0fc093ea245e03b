/*
 * Stand-in for ChuckInterceptor of the Chuck fork the app was built with
 * (com.readystatesoftware.chuck.ChuckInterceptor), which no registry serves: the served 1.1.0 has
 * no addNotInterceptUrlPattern. The app only sets it up at start; this keeps those settings and
 * records no traffic.
 */
package com.readystatesoftware.chuck;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ChuckInterceptor {

    /** URL parts whose requests are not recorded. */
    public static final List<String> notInterceptUrlPatterns = new ArrayList<>();

    public static Context context;

    public static boolean enabled;

    public static Object handler;

    public static void addNotInterceptUrlPattern(String pattern) {
        notInterceptUrlPatterns.add(pattern);
    }

    /** Keeps the context, whether recording is on and the app's handler. */
    public static void init(Context context, boolean enabled, Object handler) {
        ChuckInterceptor.context = context;
        ChuckInterceptor.enabled = enabled;
        ChuckInterceptor.handler = handler;
    }
}
