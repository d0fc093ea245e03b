/*
 * Empty marker type; only its class tells receivers what happened.
 */
package com.evdetec.finance.export.bean;

import androidx.annotation.Keep;

@Keep
public class BindingSuccessEvent {
}
