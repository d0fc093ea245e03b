/*
 * Connects AccountActivity to its inflated layout. The constructor looks up each required view,
 * stores the four visibility-toggled views in the activity's fields, and wraps every clickable
 * container in a DebouncingOnClickListener that calls the matching handler on the activity. It
 * keeps its own reference to each clickable view so that unbind can remove the listeners later.
 * unbind may be called only once per binding.
 */
package com.evdetec.personal.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdetec.personal.R;

public class AccountActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target is how a second unbind is detected.
   */
  public AccountActivity target;

  /**
   * Each of the ten view fields below is a clickable container whose listener unbind removes; the
   * activity itself holds only the set-PIN and set-password ones.
   */
  public View setPinContainer;

  public View setPswContainer;

  public View gestureContainer;

  public View bindDeviceContainer;

  public View personalInfoContainer;

  public View modifyPinContainer;

  public View resetPinContainer;

  public View modifyPswContainer;

  public View resetPswContainer;

  public View transferLimitContainer;

  public AccountActivity_ViewBinding(AccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is missing, so a layout that drops
    // one of these views fails at bind time.
    target.mGroupSetPin = Utils.findRequiredView(source, R.id.set_pin_container, "field 'mGroupSetPin' and method 'toSetPinPage'");
    view = target.mGroupSetPin;
    setPinContainer = view;
    // The debouncing listener ignores a further click until the pending one has been handled, so a
    // quick double tap starts one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSetPinPage();
      }
    });
    // The reset-PIN visibility field points at reset_pin_group, a different view from
    // reset_pin_container, which gets the click listener further down.
    target.mGroupResetPin = Utils.findRequiredView(source, R.id.reset_pin_group, "field 'mGroupResetPin'");
    // set_psw_container is both the visibility field and the click target, like set_pin_container
    // above.
    view = Utils.findRequiredView(source, R.id.set_psw_container, "field 'mGroupSetPsw' and method 'toSetPswPage'");
    target.mGroupSetPsw = view;
    setPswContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSetPswPage();
      }
    });
    target.mGroupResetPsw = Utils.findRequiredView(source, R.id.reset_psw_group, "field 'mGroupResetPsw'");
    // The gesture container is kept only for its listener; nothing is written to the activity.
    view = Utils.findRequiredView(source, R.id.ges_psw_container, "field 'mGestureView' and method 'toGesturePsw'");
    gestureContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toGesturePsw();
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_bind_device_container, "field 'mGroupBindDeviceView' and method 'toBindDevice'");
    bindDeviceContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toBindDevice();
      }
    });
    Utils.findRequiredViewAsType(source, R.id.personal_bind_device_status, "field 'mBindDeviceStatusView'", TextView.class);
    // From here on the views are click targets only, and the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.personal_info_container, "method 'toPersonalInfoPage'");
    personalInfoContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toPersonalInfoPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_pin_container, "method 'toModifyPinPage'");
    modifyPinContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toModifyPinPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_pin_container, "method 'toResetPinPage'");
    resetPinContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toResetPinPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_psw_container, "method 'toModifyPswPage'");
    modifyPswContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toModifyPswPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_psw_container, "method 'toResetPswPage'");
    resetPswContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toResetPswPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_transfer_limit_container, "method 'toTransferLimit'");
    transferLimitContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toTransferLimit();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before clearing, so the remaining statements can still reach the activity.
    AccountActivity target = this.target;
    // A second unbind throws instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGroupSetPin = null;
    target.mGroupResetPin = null;
    target.mGroupSetPsw = null;
    target.mGroupResetPsw = null;

    // Listeners are removed so the views stop calling into the released activity.
    setPinContainer.setOnClickListener(null);
    setPinContainer = null;
    setPswContainer.setOnClickListener(null);
    setPswContainer = null;
    gestureContainer.setOnClickListener(null);
    gestureContainer = null;
    bindDeviceContainer.setOnClickListener(null);
    bindDeviceContainer = null;
    personalInfoContainer.setOnClickListener(null);
    personalInfoContainer = null;
    modifyPinContainer.setOnClickListener(null);
    modifyPinContainer = null;
    resetPinContainer.setOnClickListener(null);
    resetPinContainer = null;
    modifyPswContainer.setOnClickListener(null);
    modifyPswContainer = null;
    resetPswContainer.setOnClickListener(null);
    resetPswContainer = null;
    transferLimitContainer.setOnClickListener(null);
    transferLimitContainer = null;
  }
}
