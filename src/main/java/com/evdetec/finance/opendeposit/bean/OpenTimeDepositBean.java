/*
 * An empty class with no fields or methods, kept from shrinking by @Keep.
 */
package com.evdetec.finance.opendeposit.bean;

import androidx.annotation.Keep;

@Keep
public class OpenTimeDepositBean {
}
