/*
 * Version data: publish-content lines, the current version name and code, and a force-update flag.
 */
package com.evdetec.personal.entity;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class VersionInfo {
    public List<String>     publishContent;
    public String           currentVersionName;
    public int              currentVersionCode;
    public boolean          forceUpdateFlag;

}
