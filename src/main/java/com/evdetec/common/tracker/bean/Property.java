package com.evdetec.common.tracker.bean;

import androidx.annotation.Keep;

/**
 * One name/value pair of Properties.
 */
@Keep
public class Property {
    public final String name;
    public final Object value;

    public Property(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }
}
