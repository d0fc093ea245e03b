/*
 * Stand-in for hss01248 DialogUtil's button listener (com.hss01248.dialog.interfaces
 * .MyDialogListener): onFirst/onSecond for the two buttons, onShow/onDismiss around the dialog.
 */
package com.hss01248.dialog.interfaces;

public abstract class MyDialogListener {

    /** The first (positive) button. */
    public abstract void onFirst();

    /** The second (negative) button, or the close mark. */
    public abstract void onSecond();

    public void onShow() {
    }

    public void onDismiss() {
    }
}
