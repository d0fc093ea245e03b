package com.evdetec.finance.qrcode.bean;

import androidx.annotation.Keep;

/**
 * Kept so shrinking never renames referenceNo, which is accessed by name.
 */
@Keep
public class PayReferenceNo {

    public String referenceNo;

}
