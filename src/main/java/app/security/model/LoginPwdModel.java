package app.security.model;

import framework.mvvm.core.BaseModel;

/**
 * 设置登录密码
 */
public class LoginPwdModel extends BaseModel {

}
