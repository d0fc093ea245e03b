/*
 * Binds the personal-info screen's views from a root view into a PersonalInfoActivity, wires two
 * click handlers, and undoes all of it in unbind. The constructor looks up each required view by
 * id and writes the text views and layouts straight into the activity's fields. It keeps the two
 * clickable containers in its own fields so unbind can detach their listeners. Both handlers read
 * the activity's viewModel.userInfo when the click happens, not when binding runs. unbind works
 * once; a second call throws because target is already null.
 */
package com.evdetec.personal.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdetec.login.export.entity.UserInfo;
import com.evdetec.personal.R;

import app.analytics.event.ClickEventBuilder;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  public PersonalInfoActivity target;

  /**
   * The email container is checked as a ConstraintLayout but kept here only as a plain View, so
   * unbind can remove its listener.
   */
  public View emailContainerView;

  public View phoneNumberContainerView;

  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mktpTv = Utils.findRequiredViewAsType(source, R.id.ktp_tv, "field 'mktpTv'", TextView.class);
    target.mPhoneNumberTv = Utils.findRequiredViewAsType(source, R.id.phone_number_tv, "field 'mPhoneNumberTv'", TextView.class);
    target.mEmailTv = Utils.findRequiredViewAsType(source, R.id.email_tv, "field 'mEmailTv'", TextView.class);
    target.mVerifyStateTv = Utils.findRequiredViewAsType(source, R.id.verify_tv, "field 'mVerifyStateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.email_container, "field 'mEmailContainer' and method 'emailVerify'");
    Utils.castView(view, R.id.email_container, "field 'mEmailContainer'", ConstraintLayout.class);
    emailContainerView = view;
    // Email verification opens only when user info is loaded and its email status is anything
    // other than 1. For example, status 0 starts EmailVerifyActivity, while status 1 or null user
    // info does nothing. DebouncingOnClickListener suppresses rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        UserInfo userInfo = target.viewModel.userInfo;
        if (userInfo != null && userInfo.getEmailStatus() != 1) {
          EmailVerifyActivity.start(target);
        }
      }
    });
    target.mEmailIv = Utils.findRequiredViewAsType(source, R.id.email_iv, "field 'mEmailIv'", ImageView.class);
    target.nameLayout = Utils.findRequiredViewAsType(source, R.id.name_container, "field 'nameLayout'", ViewGroup.class);
    target.ktpLayout = Utils.findRequiredViewAsType(source, R.id.ktp_container, "field 'ktpLayout'", ViewGroup.class);
    // Unlike the email container, this view is bound only for its click handler and is not written
    // into any activity field.
    view = Utils.findRequiredView(source, R.id.phone_number_container, "method 'phoneVerify'");
    phoneNumberContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The click is tracked before the null check, so it is recorded even when user info is
        // absent and no screen opens.
        new ClickEventBuilder()
                .withPageId(target.eventCategory)
                .withPageName(target.eventName)
                .withElementId("521002")
                .withElementName("phone_No_button")
                .track2();
        if (target.viewModel.userInfo != null) {
          PhoneNumberActivity.start(target);
        }
      }
    });
  }

  @Override
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // Guards against a second unbind; target is cleared first, so any later call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTv = null;
    target.mktpTv = null;
    target.mPhoneNumberTv = null;
    target.mEmailTv = null;
    target.mVerifyStateTv = null;
    target.mEmailIv = null;
    target.nameLayout = null;
    target.ktpLayout = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous handlers that capture target.
    emailContainerView.setOnClickListener(null);
    emailContainerView = null;
    phoneNumberContainerView.setOnClickListener(null);
    phoneNumberContainerView = null;
  }
}
