/*
 * A checkable image view that a click can check but never uncheck, like a radio button.
 */
package com.melsaria.common.widget;

import android.widget.Checkable;

public class RadioImageView extends CompoundImageView implements Checkable{

    @Override
    public void toggle() {
        if (!isChecked()) {
            super.toggle();
        }
    }
}
