/*
 * A BinderManagerStub that keeps the Context it was constructed with.
 */
package app.web.impl;

import android.content.Context;

import app.common.BinderManagerStub;

public class WebContext extends BinderManagerStub {

    public Context context;

    public WebContext(Context context) {
        this.context = context;
    }

}
