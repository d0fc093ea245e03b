/*
 * ButterKnife binding that finds the album, photo and cancel views by id as plain Views, failing
 * if any is missing, and assigns them to the dialog; unbind nulls all three and throws
 * IllegalStateException on a second call.
 */
package com.evdetec.common.widget.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdetec.common.R;

public class PictureSelectDialog_ViewBinding implements Unbinder {
  public PictureSelectDialog target;

  public PictureSelectDialog_ViewBinding(PictureSelectDialog target, View source) {
    this.target = target;

    target.btnChoosePic = Utils.findRequiredView(source, R.id.btn_choose_pic, "field 'btnChoosePic'");
    target.btnTakePhoto = Utils.findRequiredView(source, R.id.btn_take_photo, "field 'btnTakePhoto'");
    target.btnCancel = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'");
  }

  @Override
  public void unbind() {
    PictureSelectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnChoosePic = null;
    target.btnTakePhoto = null;
    target.btnCancel = null;
  }
}
