package com.app.permission.rational.ui;

/**
 * The user's answer to a dialog that explains why the app asks for a permission.
 */
public interface RationalCallBack {

    void agree();

    void cancel();
}
