/*
 * Shows the device bound to the account and reacts to the result of removing that binding.
 * initViews registers two observers on a BindDeviceViewModel, then shows a loading dialog and
 * requests the bind info. BindDeviceCallback pushes the response into bindDeviceInfo, which fills
 * the four text views. A true bindState shows a success toast, marks the cached user info as
 * having no bound device and closes the screen; false only shows a failure toast.
 */
package com.evdetec.personal.activity;

import app.toast.ToastUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.login.export.entity.UserInfo;
import com.evdetec.personal.R;
import com.evdetec.personal.R2;

import app.bank.common.net.AppUtils;
import app.http.HttpClient;
import app.security.viewmodel.BindDeviceCallback;
import app.security.viewmodel.BindDeviceViewModel;
import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;

import java.util.TimeZone;

public class SecurityDeviceInfoActivity extends BaseAppActivity {
  @BindView(R2.id.tv_device_model)
  public TextView mModelView;

  @BindView(R2.id.tv_device_id)
  public TextView mDeviceIdView;

  @BindView(R2.id.tv_user_name)
  public TextView mUserNameView;

  @BindView(R2.id.tv_device_binding_time)
  public TextView mBindingTimeView;

  public BindDeviceViewModel viewModel;

  @Override
  public void onBindPresenter(ToolbarStyle toolbar) {
    ((ToolbarStyler) toolbar).setTitleRes(R.string.personal_account_security);
  }

  @Override
  public int getLayoutId() {
    return R.layout.personal_activity_security_device_info_layout;
  }


  @Override
  public void initViews(View view) {
    // Created directly rather than through ViewModelProvider, so this instance is not retained
    // across configuration changes.
    viewModel = new BindDeviceViewModel();
    viewModel.bindState.observe(this, (isSuccess) -> {
      if (isSuccess) {
        ToastUtils.show(app.init.tracking.AppUtils.getString2(R.string.personal_remvoe_device_success));
        // The saved copy is updated so later reads of user info see the device as unbound; if no
        // user info is cached, nothing is saved and the screen still closes.
        UserInfo userInfo = AppUtils.getUserInfoService().getUserInfo();
        if (userInfo != null) {
          userInfo.setHasBindDevice(false);
          AppUtils.getUserInfoService().saveUserInfo(userInfo);
        }
        finish();
      } else {
        ToastUtils.show(app.init.tracking.AppUtils.getString2(R.string.personal_remove_device_fail));
      }
    });
    viewModel.bindDeviceInfo.observe(this, (info) -> {
      mModelView.setText(info.getDeviceModel());
      mDeviceIdView.setText(info.getDeviceId());
      // The account's phone number fills the user-name row.
      mUserNameView.setText(info.getPhoneNumber());
      // The bind time uses the common date-and-seconds pattern in a fixed GMT+07:00 zone, so every
      // device shows the same clock time whatever its own time zone.
      String formattedString = AppUtils.formatDateWithPatternZone(info.getBindTime(), app.init.tracking.AppUtils.getString2(com.evdetec.common.R.string.common_date_format_second), TimeZone.getTimeZone("GMT+07:00"));
      mBindingTimeView.setText(formattedString);
    });
    // The loading dialog is shown before the request; the callback is built around the view model
    // it reports into.
    AppUtils.showLoadingDialog();
    BindDeviceCallback callback = new BindDeviceCallback(viewModel);
    HttpClient.request("app/private/api/get/bind/info").enqueue(callback);
  }

}
