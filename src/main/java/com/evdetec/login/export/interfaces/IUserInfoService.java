/*
 * ARouter-provided contract for checking login state and for reading, fetching, saving and
 * clearing the current UserInfo. LoginChecker calls isLoggedIn through AppUtils before it starts a
 * login.
 */
package com.evdetec.login.export.interfaces;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.evdetec.login.export.entity.UserInfo;

import app.net.callback.ResultCallback;

public interface IUserInfoService extends IProvider {
  /**
   * 判断是否登录
   */
  boolean isLoggedIn();

  void getUserInfo(final ResultCallback<UserInfo> callback);

  void fetchUserInfo(String scene, ResultCallback<UserInfo> callback);

  void saveUserInfo(UserInfo userInfo);

  UserInfo getUserInfo();

  void clearUserInfo();
}
