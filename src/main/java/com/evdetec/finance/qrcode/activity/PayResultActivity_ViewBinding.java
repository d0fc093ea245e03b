/*
 * Looks up the content_stub ViewStub in the given root and stores it in the activity's
 * contentStub, failing if it is absent or of another type. unbind clears the field and throws if
 * called a second time.
 */
package com.evdetec.finance.qrcode.activity;

import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdetec.finance.R;

public class PayResultActivity_ViewBinding implements Unbinder {
  public PayResultActivity target;

  public PayResultActivity_ViewBinding(PayResultActivity target, View source) {
    this.target = target;

    target.contentStub = Utils.findRequiredViewAsType(source, R.id.content_stub, "field 'contentStub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    PayResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentStub = null;
  }
}
