/*
 * Shared id-and-text contract implemented by the province, city, district and village items.
 */
package com.evdetec.finance.openaccount.bean;

import androidx.annotation.Keep;

@Keep
public interface TextItem {

    long getId();

    String getText();
}
