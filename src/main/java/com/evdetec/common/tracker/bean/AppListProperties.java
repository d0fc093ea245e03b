/*
 * Tracking payload with a fixed app-list topic, carrying a list of AppInfo entries and an app
 * version string.
 */
package com.evdetec.common.tracker.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class AppListProperties extends BaseProperties {
    public List<AppInfo> appList ;
    public String appVersion;

    public AppListProperties() {
        super("goswak_applist");
    }
}
