/*
 * Field-less event whose class alone is the signal.
 */
package com.evdetec.finance.payment.event;

import androidx.annotation.Keep;

@Keep
public class TimesUpEvent {
    public TimesUpEvent() {
    }
}
