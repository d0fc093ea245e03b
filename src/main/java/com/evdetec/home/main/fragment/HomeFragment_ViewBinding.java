/*
 * Looks up the sixteen annotated views of HomeFragment in the inflated layout when constructed and
 * clears them in unbind. Every lookup is required, so a missing id or wrong view type fails at
 * construction with the field name in the message. unbind may run only once: a second call throws,
 * and afterwards every bound field of the fragment is null, which resetRefresh checks for.
 */
package com.evdetec.home.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaria.common.widget.StatusToolbar;
import com.melsaria.common.widget.refresh.AppSmartRefreshLayout;
import com.evdetec.home.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks that the bindings were already cleared.
   */
  public HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.mStatusToolbar = Utils.findRequiredViewAsType(source, R.id.status_toolbar, "field 'mStatusToolbar'", StatusToolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.msgIcon = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'msgIcon'", ImageView.class);
    target.scanIcon = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'scanIcon'", ImageView.class);
    target.redView = Utils.findRequiredView(source, R.id.red_view, "field 'redView'");
    target.txtSayHi = Utils.findRequiredViewAsType(source, R.id.txt_say_hi, "field 'txtSayHi'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", AppSmartRefreshLayout.class);
    target.gestureLayout = Utils.findRequiredView(source, R.id.gesture_layout, "field 'gestureLayout'");
    target.gestureGuide = Utils.findRequiredView(source, R.id.ll_gesture, "field 'gestureGuide'");
    target.closeView = Utils.findRequiredView(source, R.id.iv_close, "field 'closeView'");
    target.guideLayout = Utils.findRequiredView(source, R.id.ll_guide, "field 'guideLayout'");
    target.guideLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'guideLabel'", TextView.class);
    target.guideBind = Utils.findRequiredViewAsType(source, R.id.tv_bind, "field 'guideBind'", TextView.class);
    target.guideTip = Utils.findRequiredViewAsType(source, R.id.tv_guide, "field 'guideTip'", TextView.class);
    target.guideOpen = Utils.findRequiredView(source, R.id.ll_open, "field 'guideOpen'");
    target.openTip = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'openTip'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, so the fragment keeps no reference to views of a
    // destroyed layout.
    target.mStatusToolbar = null;
    target.mRecyclerView = null;
    target.msgIcon = null;
    target.scanIcon = null;
    target.redView = null;
    target.txtSayHi = null;
    target.mRefreshLayout = null;
    target.gestureLayout = null;
    target.gestureGuide = null;
    target.closeView = null;
    target.guideLayout = null;
    target.guideLabel = null;
    target.guideBind = null;
    target.guideTip = null;
    target.guideOpen = null;
    target.openTip = null;
  }
}
