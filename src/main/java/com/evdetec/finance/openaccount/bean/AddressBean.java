/*
 * Holds one named address entry with a numeric id and a link to its parent entry by id and name.
 * Only the name is set at construction; the other fields are filled through setters or directly,
 * since every field is public.
 */
package com.evdetec.finance.openaccount.bean;

import androidx.annotation.Keep;

@Keep
public class AddressBean {

    public int addessId;

    public String addressName;


    public int parentId;

    public String parentName;


    public AddressBean(String addressName) {
        this.addressName = addressName;
    }

    public int getAddessId() {
        return addessId;
    }

    public String getAddressName() {
        return addressName;
    }

    public int getParentId() {
        return parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public void setAddessId(int addessId) {
        this.addessId = addessId;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    /**
     * Returns only the name, so any text built from this object shows just the address name. A
     * null name returns null.
     */
    @Override
    public String toString() {
        return addressName;
    }
}
