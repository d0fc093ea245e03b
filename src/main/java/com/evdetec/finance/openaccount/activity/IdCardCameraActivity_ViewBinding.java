/*
 * Fills IdCardCameraActivity's camera view and its two buttons from the layout. It sets no click
 * listeners, because the activity attaches its own in initViews. unbind sets the three fields to
 * null.
 */
package com.evdetec.finance.openaccount.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdetec.finance.R;
import com.otaliastudios.cameraview.CameraView;

public class IdCardCameraActivity_ViewBinding implements Unbinder {
  public IdCardCameraActivity target;

  /**
   * findRequiredViewAsType throws if the id is missing from the layout or the view has a different
   * type. The string argument names the field in that error.
   */
  public IdCardCameraActivity_ViewBinding(IdCardCameraActivity target, View source) {
    this.target = target;

    target.mCameraView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'mCameraView'", CameraView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    target.btnTakePhoto = Utils.findRequiredViewAsType(source, R.id.btn_take_photo, "field 'btnTakePhoto'", ImageView.class);
  }

  @Override
  public void unbind() {
    IdCardCameraActivity target = this.target;
    // Calling unbind a second time throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null releases the view references.
    target.mCameraView = null;
    target.btnCancel = null;
    target.btnTakePhoto = null;
  }
}
