/*
 * Shows the signed-in user's masked phone number and sends the modify button to one of three flows
 * depending on account state. initViews reads user info from the shared user-info service and
 * closes the screen if there is no user or no phone number. From that same snapshot it sets the
 * lost-phone tip and whether the modify button is enabled. The click handler fetches user info
 * again when clicked, so it reflects changes made after the screen opened. showSetPinDialog is
 * static and takes the activity, building a confirm dialog whose listener is bound to that
 * activity.
 */
package com.evdetec.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import butterknife.BindView;

import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.login.export.entity.UserInfo;
import com.evdetec.personal.R;
import com.evdetec.personal.R2;

import app.bank.common.net.AppUtils;
import app.ui.click.ThrottledClickListener;
import app.ui.toolbar.ToolbarStyler;
import app.widget.dialog.SimpleDialog;
import personal.ui.listener.LostPhoneClickListener;
import personal.ui.listener.PhoneNumberDialogListener;

public class PhoneNumberActivity extends BaseAppActivity<ToolbarStyler> {

  @BindView(R2.id.phone_tv)
  public TextView mPhoneTv;

  @BindView(R2.id.tv_lost_tip)
  public TextView tvLostTip;

  //请求修改APP使用的手机号的状态
  @BindView(R2.id.tv_change_tip)
  public TextView tvChangeTip;

  @BindView(R2.id.btn_modify)
  public View  btnModify;

  @Override
  public int getLayoutId() {
    return R.layout.personal_activity_bind_phone;
  }

  @Override
  public void initViews(View view) {
    setTitle(getString(R.string.personal_phone_number));

    // Checks run in order: no user closes the screen; no linked CIF account goes to
    // ChangePhoneActivity; a linked account without a PIN shows the set-PIN dialog. Only a linked
    // account that has a PIN reaches KtpVerifyActivity.
    btnModify.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        UserInfo userInfo = AppUtils.getUserInfoService().getUserInfo();
        if (userInfo == null) {
          finish();
          return;
        }
        if (!userInfo.isBindingCifAccount()) {
          ChangePhoneActivity.start(PhoneNumberActivity.this);
          return;
        }
        if (!userInfo.isHasSetPin()) {
          showSetPinDialog(PhoneNumberActivity.this);
          return;
        }

        KtpVerifyActivity.start(PhoneNumberActivity.this);
      }
    });

    // A null user or an empty phone number finishes the activity and skips all remaining view
    // setup.
    UserInfo userInfo = AppUtils.getUserInfoService().getUserInfo();
    if (userInfo == null || TextUtils.isEmpty(userInfo.getPhoneNumber())) {
      finish();
      return;
    }


    // The lost-phone link is shown only for accounts linked to a CIF account, the same condition
    // the click handler checks before the PIN check.
    if (userInfo.isBindingCifAccount()) {
      tvLostTip.setVisibility(View.VISIBLE);
      tvLostTip.setText(HtmlCompat.fromHtml(getString(R.string.personal_loss_phone_number), 63));
      tvLostTip.setOnClickListener(new LostPhoneClickListener(this));
    } else {
      tvLostTip.setVisibility(View.GONE);
    }


    // The middle digits are masked before display, and the masked number is inserted into a
    // formatted string resource together with a phone prefix.
    String phoneNumber =  AppUtils.maskMiddleDigits(userInfo.getPhoneNumber());
    mPhoneTv.setText(getString(R.string.common_phone_prefix_concat,phoneNumber));

    //用户有正在变更中的号码
    if (40 == userInfo.getStatus()) {
      // While that status holds, the modify button stays disabled, so the click handler cannot
      // start another change.
      tvChangeTip.setVisibility(View.VISIBLE);
      btnModify.setEnabled(false);
    } else {
      tvChangeTip.setVisibility(View.GONE);
      btnModify.setEnabled(true);
    }

  }


  public static void start(Context context) {
    context.startActivity(new Intent(context, PhoneNumberActivity.class));
  }


  /**
   * Static so the anonymous click listener can call it with the outer activity; what the confirm
   * and cancel buttons do is decided by PhoneNumberDialogListener.
   */
  public static void showSetPinDialog(PhoneNumberActivity activity) {
    SimpleDialog.ConfirmDialogBuilder builder = new SimpleDialog.ConfirmDialogBuilder(activity);
    builder.message = app.init.tracking.AppUtils.getString2(R.string.personal_set_pin_tip);
    builder.positiveText = app.init.tracking.AppUtils.getString2(R.string.personal_set_now);
    builder.negativeText = activity.getString(R.string.common_cancel);
    builder.dialogType = 5;
    builder.listener = new PhoneNumberDialogListener(activity);
    builder.build().show();
  }


}
