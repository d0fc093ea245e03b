/*
 * Wraps one UserInfo, stored by reference, for posting as an event object.
 */
package com.evdetec.login.export.event;

import androidx.annotation.Keep;

import com.evdetec.login.export.entity.UserInfo;

@Keep
public class UserInfoEvent {
  public UserInfo userInfo;

  public UserInfoEvent(UserInfo userInfo) {
    this.userInfo = userInfo;
  }
}
