package app.security.model;

import framework.mvvm.core.BaseModel;

/**
 * pin 码相关接口
 */
public class PinModel extends BaseModel {

}
