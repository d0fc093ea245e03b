/*
 * Exposes a village through TextItem, with getId returning villageId and getText returning
 * villageName, like the other address-level items.
 */
package com.evdetec.finance.openaccount.bean;

import androidx.annotation.Keep;

@Keep
public class VillageItem implements TextItem {

    public long villageId;

    public String villageName;

    @Override
    public long getId() {
        return villageId;
    }

    @Override
    public String getText() {
        return villageName;
    }
}
