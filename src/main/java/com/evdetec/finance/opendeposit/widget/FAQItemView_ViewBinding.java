/*
 * Assigns each of the FAQItemView child fields by looking up its id under the source view. The
 * required-view lookups fail at bind time if an id is missing, or if a TextView or ImageView has a
 * different type. unbind releases the target and nulls every field, and can be called only once.
 */
package com.evdetec.finance.opendeposit.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.evdetec.finance.R;

import butterknife.internal.Utils;

public class FAQItemView_ViewBinding implements Unbinder {
  public FAQItemView target;

  public FAQItemView_ViewBinding(FAQItemView target, View source) {
    this.target = target;

    target.mFlagDotView = Utils.findRequiredView(source, R.id.finance_faq_dot_id, "field 'mFlagDotView'");
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.finance_faq_item_title_id, "field 'mTitleView'", TextView.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.finance_faq_item_content_id, "field 'mContentView'", TextView.class);
    target.mDivView = Utils.findRequiredView(source, R.id.finance_faq_item_div, "field 'mDivView'");
    target.mArrowImageView = Utils.findRequiredViewAsType(source, R.id.finance_imageview8, "field 'mArrowImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    FAQItemView target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlagDotView = null;
    target.mTitleView = null;
    target.mContentView = null;
    target.mDivView = null;
    target.mArrowImageView = null;
  }
}
