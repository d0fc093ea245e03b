package app.security.model;

import framework.mvvm.core.BaseModel;

/**
 * 绑定设备
 */
public class BindDeviceModel extends BaseModel {

}
