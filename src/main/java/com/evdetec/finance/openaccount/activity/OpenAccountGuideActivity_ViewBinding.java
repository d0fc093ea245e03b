/*
 * Butter Knife view binding for OpenAccountGuideActivity. The constructor looks up each view by
 * id, assigns it to the activity's public fields and wires debounced click listeners to onClick
 * and onConditionClick. The open button and conditions views are also kept in this object's fields
 * so that unbind can detach their listeners. unbind clears every field and throws
 * IllegalStateException on a second call.
 */
package com.evdetec.finance.openaccount.activity;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvotix.common.view.ALTextView;
import com.evdetec.finance.R;

public class OpenAccountGuideActivity_ViewBinding implements Unbinder {
  public OpenAccountGuideActivity target;

  public View openButtonView;

  public View conditionsView;

  /**
   * findRequiredView and findRequiredViewAsType fail when an id is absent from the layout; the
   * string names the field for that error.
   */
  public OpenAccountGuideActivity_ViewBinding(final OpenAccountGuideActivity target, View source) {
    this.target = target;

    View view;
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.finance_open_account_guide_to_open, "field 'mOpenButton' and method 'onClick'");
    target.mOpenButton = view;
    openButtonView = view;
    // A debouncing listener lets a rapid double tap trigger the status check only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.finance_open_account_conditions, "field 'mConditionsView' and method 'onConditionClick'");
    // The conditions view is looked up once and cast to ALTextView, because the same view serves
    // both as a field and as a click target.
    target.mConditionsView = Utils.castView(view, R.id.finance_open_account_conditions, "field 'mConditionsView'", ALTextView.class);
    conditionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConditionClick();
      }
    });
    target.mConditionsCheck = Utils.findRequiredViewAsType(source, R.id.finance_open_account_terms_conditions_check, "field 'mConditionsCheck'", AppCompatCheckBox.class);
    target.tipsTxt = Utils.findRequiredViewAsType(source, R.id.tv_bind_tips, "field 'tipsTxt'", ALTextView.class);
  }

  @Override
  public void unbind() {
    OpenAccountGuideActivity target = this.target;
    // Nulling target first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.mOpenButton = null;
    target.mConditionsView = null;
    target.mConditionsCheck = null;
    target.tipsTxt = null;

    // Removing the listeners drops their references to the activity held by the anonymous classes.
    openButtonView.setOnClickListener(null);
    openButtonView = null;
    conditionsView.setOnClickListener(null);
    conditionsView = null;
  }
}
