/*
 * Field-less event object; receivers can act only on its type.
 */
package com.evdetec.login.export.event;

import androidx.annotation.Keep;

@Keep
public class SignUpSuccessEvent {
  public SignUpSuccessEvent() {
  }
}
