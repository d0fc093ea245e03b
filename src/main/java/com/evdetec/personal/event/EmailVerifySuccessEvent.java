/*
 * Field-less marker class, so subscribers react to the event type alone.
 */
package com.evdetec.personal.event;

import androidx.annotation.Keep;

@Keep
public class EmailVerifySuccessEvent {
}
