package app.qrcode.model;

import app.base.BaseModel;

/**
 * 用于查询支付结果的模型。
 */
public class PayQueryModel extends BaseModel {
}
