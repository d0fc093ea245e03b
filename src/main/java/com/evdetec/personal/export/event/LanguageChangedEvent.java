/*
 * Carries a single success flag, given at construction and read through isSuccess().
 */
package com.evdetec.personal.export.event;

import androidx.annotation.Keep;

/**
 * Language chosen event.
 */
@Keep
public class LanguageChangedEvent {

    public boolean isSuccess;

    public LanguageChangedEvent (boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
