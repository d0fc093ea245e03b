package app.security.model;

import framework.mvvm.core.BaseModel;

/**
 * 验证OTP
 */
public class OtpVerifyModel extends BaseModel {

}
