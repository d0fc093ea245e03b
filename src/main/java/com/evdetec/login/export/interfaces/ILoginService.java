/*
 * Service contract for the login module, exposed as an ARouter IProvider. It covers callback- and
 * config-driven login, logout, navigation to login and account pages, OTP requests and resetting
 * login state. Only the short navigateToLogin overload has a body, and it delegates to the full
 * one.
 */
package com.evdetec.login.export.interfaces;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.evdetec.login.export.entity.LoginConfig;
import com.evdetec.login.export.entity.OtpCodeEntity;

import app.login.callback.LoginCallback;

import app.net.callback.ResultCallback;

import io.reactivex.disposables.Disposable;

public interface ILoginService extends IProvider {

  void loginWithCallback(AppCompatActivity activity, LoginCallback callback);

  /**
   * LoginChecker.Checker calls this with a LoginConfig whose isFromCheckLogin is true.
   */
  void loginWithConfig(Context context, LoginConfig config);

  boolean ensureLogin(AppCompatActivity activity, LoginCallback callback);

  void logout();

  void navigateToLogin(Context context, boolean fromLogin, NavigationCallback callback);

  /**
   * Same as navigateToLogin(context, false, null).
   */
  default void navigateToLogin(Context context) {
    navigateToLogin(context, false, null);
  }

  /**
   * Returns the Rx Disposable for the OTP request so the caller can cancel it; the result arrives
   * as an OtpCodeEntity.
   */
  Disposable requestOtpCode(String phoneNumber, int loginPwdSetType, ResultCallback<OtpCodeEntity> callback);

  void openLoginPage(Context context);

  void openAccountPage(Context context);
  void resetLoginState();

  void startLoginForResult(Activity activity, String action, int requestCode);
}
