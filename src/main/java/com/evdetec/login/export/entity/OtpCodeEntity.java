/*
 * Result type of requestOtpCode, carrying only the verifyCode string.
 */
package com.evdetec.login.export.entity;

import androidx.annotation.Keep;

@Keep
public class OtpCodeEntity {
  /**
   * verifyCode : string
   */

  public String verifyCode;
}
