/*
 * Maps a province's id and name onto TextItem, so provinces share one id-and-text interface with
 * the other address levels.
 */
package com.evdetec.finance.openaccount.bean;

import androidx.annotation.Keep;

@Keep
public class ProvinceItem implements TextItem {

    public long provinceId;

    public String provinceName;

    @Override
    public long getId() {
        return provinceId;
    }

    @Override
    public String getText() {
        return provinceName;
    }
}
