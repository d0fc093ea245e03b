/*
 * Binds LoginGestureActivity's views and clicks. The constructor looks up the lock view and the
 * two text views and assigns them to the activity's fields. It then wires the back button to
 * onBackPressed and the more button to a login-type dialog. Required lookups fail at bind time if
 * an id is absent from the layout. unbind reverses all of this once and throws if it is called
 * again.
 */
package com.evdetec.login.activity;

import app.common.CommonUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvotix.common.view.GestureLockView;
import com.evdetec.login.R;

import app.analytics.event.ClickEventBuilder;
import app.login.dialog.LoginTypeDialog;


public class LoginGestureActivity_ViewBinding implements Unbinder {
  public LoginGestureActivity target;

  public View viewBack;

  public View viewMore;

  public LoginGestureActivity_ViewBinding(final LoginGestureActivity target, View source) {
    this.target = target;

    View view;
    target.mGesturePsw = Utils.findRequiredViewAsType(source, R.id.lock_view, "field 'mGesturePsw'", GestureLockView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'mTvError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    viewBack = view;
    // DebouncingOnClickListener ignores rapid repeated taps, so a double tap triggers back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'clickMore'");
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // 弹出登录方式选择框，然后上报点击事件
        LoginTypeDialog dialog = new LoginTypeDialog();
        // The chosen type goes to jumpToLoginType, which opens password or OTP login and finishes
        // the activity.
        dialog.typeListener = loginType -> target.jumpToLoginType(loginType);
        dialog.showDialogSafely(target.getSupportFragmentManager());
        ClickEventBuilder builder = new ClickEventBuilder();
        builder.withPageId(target.eventCategory);
        // The page id comes from the activity's eventCategory, which its initViews sets.
        CommonUtils.trackClick(builder, target.eventName, "660002", "more_button");
      }
    });
  }

  @Override
  public void unbind() {
    LoginGestureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else makes a second unbind fail the check above.
    this.target = null;

    target.mGesturePsw = null;
    target.mTvPhone = null;
    target.mTvError = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
  }
}
