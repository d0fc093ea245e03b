/*
 * Holds two plain double totals, inRp and outRp, with no behaviour.
 */
package com.evdetec.finance.history.bean;

import androidx.annotation.Keep;

@Keep
public class AccountSummary {
    public double inRp;

    public double outRp;
}
