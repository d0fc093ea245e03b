/*
 * Adapts a district to TextItem: getId returns districtId and getText returns districtName.
 */
package com.evdetec.finance.openaccount.bean;

import androidx.annotation.Keep;

@Keep
public class DistrictItem implements TextItem {
    public long districtId;

    public String districtName;

    @Override
    public long getId() {
        return districtId;
    }

    @Override
    public String getText() {
        return districtName;
    }
}
