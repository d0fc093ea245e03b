/*
 * Stand-in for hss01248 DialogUtil's per-dialog settings (com.hss01248.dialog.config.ConfigBean):
 * the shown dialog, its listener, and the close mark of the advert dialog (sizes in dp).
 */
package com.hss01248.dialog.config;

import android.app.Dialog;

import com.hss01248.dialog.interfaces.MyDialogListener;

public class ConfigBean {
    public Dialog dialog;
    public MyDialogListener listener;
    public boolean outsideTouchable;
    public CharSequence btn1VerticalDesc;
    public boolean xIsGone;
    public int xResId;
    public int xWidth;
    public int xGravity;
    public int xMarginTB;
    public int xMarginLR;
}
