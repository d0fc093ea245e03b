/*
 * Holds one estimated interest amount; @Keep stops code shrinking from removing or renaming it.
 */
package com.evdetec.finance.vip.bean;

import androidx.annotation.Keep;

@Keep
public class EstimatedInterestBean {

    /**
     * 利息金额
     */
    public double estimatedInterest;


}
