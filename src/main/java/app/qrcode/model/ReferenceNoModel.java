package app.qrcode.model;

import app.base.BaseModel;

/**
 * 支付请求模型。
 */
public class ReferenceNoModel extends BaseModel {
}
