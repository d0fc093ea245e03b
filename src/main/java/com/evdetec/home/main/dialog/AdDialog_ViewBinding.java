/*
 * Binds an AdDialog's image and close views by id and later clears them; the constructor fills the
 * fields, and unbind may run only once.
 */
package com.evdetec.home.main.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.evdetec.home.R;

import butterknife.internal.Utils;

public final class AdDialog_ViewBinding implements Unbinder {
  public AdDialog target;

  public AdDialog_ViewBinding(AdDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not an ImageView, so a
    // layout mismatch fails here.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'imageView'", ImageView.class);
    target.closeView = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'closeView'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.closeView = null;
  }
}
