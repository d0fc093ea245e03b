/*
 * Tracking payload with a fixed battery topic. It holds battery, charge method and status numbers,
 * a low-battery flag and an app version.
 */
package com.evdetec.common.tracker.bean;

import androidx.annotation.Keep;

@Keep
public class BatteryProperties extends BaseProperties {
    public int battery;
    public int chargeMethod;
    public int status;
    public boolean isLowBattery;
    public String appVersion;

    public BatteryProperties() {
        super("goswak_battery");
    }
}
