/*
 * Event object carrying only the action string given to its constructor.
 */
package com.evdetec.login.export.event;

import androidx.annotation.Keep;

@Keep
public class LoginSuccessEvent {
  public String action;

  public LoginSuccessEvent(String action) {
    this.action = action;
  }
}
