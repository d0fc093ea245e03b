/*
 * Binds each view of the step-3 fragment layout to its field by id, then clears those fields again
 * on unbind. Each lookup is required, so the layout must contain every listed id with a matching
 * view type, including tv_phone_hint, which is looked up but not stored. Unbind can run once; a
 * second call throws.
 */
package com.evdetec.finance.openaccount.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdetec.finance.R;

public class OpenAccountResultStep3Fragment_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind and used as the guard against unbinding twice.
   */
  public OpenAccountResultStep3Fragment target;

  /**
   * findRequiredViewAsType throws if an id is missing from source or the view is of a different
   * type, so binding fails fast on a mismatched layout.
   */
  public OpenAccountResultStep3Fragment_ViewBinding(OpenAccountResultStep3Fragment target,
      View source) {
    this.target = target;

    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvCount'", TextView.class);
    target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.view_phone, "field 'mIvPhoto'", ImageView.class);
    target.mIvPhotoHint = Utils.findRequiredViewAsType(source, R.id.iv_phone_hint, "field 'mIvPhotoHint'", ImageView.class);
    // required in the layout, but not kept on the fragment
    Utils.findRequiredViewAsType(source, R.id.tv_phone_hint, "field 'mTvPhotoHint'", TextView.class);
    target.mTvHelpPhone = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'mTvHelpPhone'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mEditInvite = Utils.findRequiredViewAsType(source, R.id.edit_invite, "field 'mEditInvite'", EditText.class);
    target.mTvDone = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'mTvDone'", TextView.class);
  }

  @Override
  public void unbind() {
    OpenAccountResultStep3Fragment target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which is why its late service-text callback
    // checks mTvHelpPhone before using it.
    target.mTvCount = null;
    target.mIvPhoto = null;
    target.mIvPhotoHint = null;
    target.mTvHelpPhone = null;
    target.mTvAddress = null;
    target.mTvPhone = null;
    target.mEditInvite = null;
    target.mTvDone = null;
  }
}
