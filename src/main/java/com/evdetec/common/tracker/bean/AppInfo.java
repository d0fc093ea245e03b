/*
 * Plain fields describing one app, collected in the appList of AppListProperties.
 */
package com.evdetec.common.tracker.bean;

import androidx.annotation.Keep;

@Keep
public class AppInfo {
    public String appName;
    public String packageName;
    public String versionName;
    public long versionCode;
    public long firstInstallTime;
    public boolean isSystemApp;
    public int status;
}
