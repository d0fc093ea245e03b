/*
 * Holds the path of a KTP image as a single public string.
 */
package com.evdetec.finance.openaccount.bean;

import androidx.annotation.Keep;

@Keep
public class KtpImage {

    public String ktpPath;
}
