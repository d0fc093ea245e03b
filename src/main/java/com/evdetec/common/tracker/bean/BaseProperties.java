/*
 * Common fields for tracking payloads. Each subclass fixes its topic through the constructor. The
 * device type defaults to DEVICE_ANDROID (1), and extra holds optional name-value Properties.
 */
package com.evdetec.common.tracker.bean;

import androidx.annotation.Keep;

@Keep
public class BaseProperties {
    public int deviceType = DEVICE_ANDROID;
    public String deviceId;
    public long uid;
    public long createTime;
    public String topic;
    public int sceneId;
    public Properties extra;

    public BaseProperties(String topic) {
        this.topic = topic;
    }

    public static final int DEVICE_ANDROID = 1;

}
