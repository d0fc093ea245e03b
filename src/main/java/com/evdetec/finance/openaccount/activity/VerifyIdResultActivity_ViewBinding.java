/*
 * ButterKnife view binding for VerifyIdResultActivity, which binds only the ViewStub that later
 * holds the result layout. The constructor sets the field from the root view, and unbind nulls it;
 * a second unbind throws IllegalStateException.
 */
package com.evdetec.finance.openaccount.activity;

import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdetec.finance.R;

public class VerifyIdResultActivity_ViewBinding implements Unbinder {
    public VerifyIdResultActivity target;

    /**
     * findRequiredViewAsType fails if content_stub is missing or is not a ViewStub.
     */
    public VerifyIdResultActivity_ViewBinding(VerifyIdResultActivity verifyIdResultActivity, View view) {
        this.target = verifyIdResultActivity;
        verifyIdResultActivity.stubContent = Utils.findRequiredViewAsType(view, R.id.content_stub, "field 'stubContent'", ViewStub.class);
    }

    /**
     * Nulling target on the first call is what sends a repeated call to the exception.
     */
    @Override
    public void unbind() {
        VerifyIdResultActivity verifyIdResultActivity = this.target;
        if (verifyIdResultActivity != null) {
            this.target = null;
            verifyIdResultActivity.stubContent = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
