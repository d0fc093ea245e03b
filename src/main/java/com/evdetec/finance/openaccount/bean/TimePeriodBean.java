/*
 * Wraps a list of time-period strings; the list stays null until it is assigned.
 */
package com.evdetec.finance.openaccount.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class TimePeriodBean {

    public List<String> list;

}
