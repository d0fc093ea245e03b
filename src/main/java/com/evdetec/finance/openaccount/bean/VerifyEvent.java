/*
 * Has no fields or methods, so an instance carries no data beyond its type.
 */
package com.evdetec.finance.openaccount.bean;

import androidx.annotation.Keep;

@Keep
public class VerifyEvent {
}
