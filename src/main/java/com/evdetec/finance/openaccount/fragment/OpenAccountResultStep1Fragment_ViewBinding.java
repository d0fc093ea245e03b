/*
 * Binds the six views of OpenAccountResultStep1Fragment. The constructor finds each id in the
 * source view, checks its type and stores it in the matching field, failing if any view is
 * missing. unbind nulls every field and the target, and a second call throws
 * IllegalStateException. Because the fields are null after unbind, the fragment's callbacks check
 * mTvHelpPhone and mEditInvite before use.
 */
package com.evdetec.finance.openaccount.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdetec.finance.R;

public class OpenAccountResultStep1Fragment_ViewBinding implements Unbinder {
  public OpenAccountResultStep1Fragment target;

  public OpenAccountResultStep1Fragment_ViewBinding(OpenAccountResultStep1Fragment target,
      View source) {
    this.target = target;

    target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.view_phone, "field 'mIvPhoto'", ImageView.class);
    target.mIvPhotoHint = Utils.findRequiredViewAsType(source, R.id.iv_phone_hint, "field 'mIvPhotoHint'", ImageView.class);
    target.mTvHelpPhone = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'mTvHelpPhone'", TextView.class);
    target.mEditInvite = Utils.findRequiredViewAsType(source, R.id.edit_invite, "field 'mEditInvite'", EditText.class);
    target.mTvDone = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'mTvDone'", TextView.class);
    target.mJumpInvite = Utils.findRequiredViewAsType(source, R.id.tv_jump_invite, "field 'mJumpInvite'", TextView.class);
  }

  @Override
  public void unbind() {
    OpenAccountResultStep1Fragment target = this.target;
    // Bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPhoto = null;
    target.mIvPhotoHint = null;
    target.mTvHelpPhone = null;
    target.mEditInvite = null;
    target.mTvDone = null;
    target.mJumpInvite = null;
  }
}
