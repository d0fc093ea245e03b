package app.security.model;

import framework.mvvm.core.BaseModel;

/**
 * 手机号绑定
 */
public class PhoneBindModel extends BaseModel {

}
