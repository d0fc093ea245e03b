package app.qrcode.model;

import framework.mvvm.core.BaseModel;


/**
 * 支付请求模型。
 */
public class ReferenceNoModel extends BaseModel {
}
