/*
 * Binds the guide screen's three views by id into GuideActivity's public fields and clears them on
 * unbind.
 */
package com.evdetec.main.guide.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.evdetec.common.widget.PointGroupView;
import com.evdetec.main.R;

import butterknife.internal.Utils;

public class GuideActivity_ViewBinding implements Unbinder {
  public GuideActivity target;

  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    // Each lookup is a required binding, so a missing view, or one of the wrong type, throws
    // instead of leaving the field null.
    target.guidePager = Utils.findRequiredViewAsType(source, R.id.guide_view_pager, "field 'guidePager'", ViewPager2.class);
    target.mPointGroup = Utils.findRequiredViewAsType(source, R.id.point_group, "field 'mPointGroup'", PointGroupView.class);
    target.txtLanguage = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'txtLanguage'", TextView.class);
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    // A second unbind fails immediately because target was already cleared to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guidePager = null;
    target.mPointGroup = null;
    target.txtLanguage = null;
  }
}
