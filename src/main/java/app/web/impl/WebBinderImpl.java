/*
 * Makes WebBinder instantiable; the inherited onTransact handles transactions.
 */
package app.web.impl;

import android.content.Context;

import app.web.binder.WebBinder;

public class WebBinderImpl extends WebBinder {

    public WebBinderImpl(Context context) {
    }


}
