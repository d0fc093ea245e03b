/*
 * Wires the device-info screen's views onto the activity, then makes the remove view open a
 * confirmation dialog before the device is unbound. The constructor fills four text fields on the
 * activity and attaches the click handler. unbind clears those fields and detaches the handler. It
 * must run after the constructor and at most once.
 */
package com.evdetec.personal.activity;

import app.init.tracking.AppUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdetec.personal.R;

import personal.ui.listener.DeviceUnbindDialogListener;
import app.widget.dialog.SimpleDialog;

public class SecurityDeviceInfoActivity_ViewBinding implements Unbinder {
  public SecurityDeviceInfoActivity target;

  public View bindingRemoveView;

  public SecurityDeviceInfoActivity_ViewBinding(final SecurityDeviceInfoActivity activity, View source) {
    this.target = activity;

    activity.mModelView = Utils.findRequiredViewAsType(source, R.id.personal_device_model, "field 'mModelView'", TextView.class);
    activity.mDeviceIdView = Utils.findRequiredViewAsType(source, R.id.personal_device_id, "field 'mDeviceIdView'", TextView.class);
    activity.mUserNameView = Utils.findRequiredViewAsType(source, R.id.personal_username, "field 'mUserNameView'", TextView.class);
    activity.mBindingTimeView = Utils.findRequiredViewAsType(source, R.id.personal_binding_time, "field 'mBindingTimeView'", TextView.class);
    View view;
    // The remove view is kept as a plain View. castView only checks that it is a TextView, and the
    // reference is stored so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.personal_binding_remove, "field 'mBindingRemoveView' and method 'clickRemove'");
    Utils.castView(view, R.id.personal_binding_remove, "field 'mBindingRemoveView'", TextView.class);
    bindingRemoveView = view;
    // The debouncing listener makes a burst of rapid taps open just one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Ask for confirmation before unbinding the device
        SimpleDialog.ConfirmDialogBuilder builder = new SimpleDialog.ConfirmDialogBuilder(activity);
        builder.title = AppUtils.getString2(R.string.common_tips);
        builder.message = AppUtils.getString2(R.string.personal_remove_device_tip);
        builder.positiveText = AppUtils.getString2(R.string.personal_unbind);
        builder.negativeText = AppUtils.getString2(R.string.common_cancel);
        builder.messageGravity = 3;
        builder.buttonGravity = 5;
        // With both flags off, the dialog can only be closed through its two buttons, so the
        // listener always gets a decision.
        builder.cancelable = false;
        builder.canceledOnTouchOutside = false;
        // DeviceUnbindDialogListener is given the activity so it can act on the button the user
        // picks.
        builder.listener = new DeviceUnbindDialogListener(activity);
        builder.build().show();
      }
    });
  }

  @Override
  public void unbind() {
    SecurityDeviceInfoActivity target = this.target;
    // A second unbind call finds target already null and throws, which catches double release.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mModelView = null;
    target.mDeviceIdView = null;
    target.mUserNameView = null;
    target.mBindingTimeView = null;

    // Removing the listener drops the anonymous handler, which holds the activity through its
    // captured parameter.
    bindingRemoveView.setOnClickListener(null);
    bindingRemoveView = null;
  }
}
