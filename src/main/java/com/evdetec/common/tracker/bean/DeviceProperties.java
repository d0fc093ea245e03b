/*
 * Tracking payload with a fixed fingerprint topic whose content is an open map from names to
 * values.
 */
package com.evdetec.common.tracker.bean;

import androidx.annotation.Keep;

import java.util.Map;

@Keep
public class DeviceProperties extends BaseProperties {
    public Map<String, Object> value;

    public DeviceProperties() {
        super("goswak_fingerprint");
    }
}
