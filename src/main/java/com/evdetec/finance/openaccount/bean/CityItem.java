/*
 * Exposes a city's id and name through TextItem, so callers can treat city entries like the other
 * TextItem types.
 */
package com.evdetec.finance.openaccount.bean;

import androidx.annotation.Keep;

@Keep
public class CityItem implements TextItem {
    public long cityId;

    public String cityName;

    @Override
    public long getId() {
        return cityId;
    }

    @Override
    public String getText() {
        return cityName;
    }
}
