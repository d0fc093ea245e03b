package com.evdetec.login.bean;

import androidx.annotation.Keep;

/**
 * Kept so shrinking tools leave the uid and ecifId field names intact.
 */
@Keep
public class CheckLogin {
  /**
   * uid : string
   * ecifId : string
   */

  public String uid;
  public String ecifId;
}
