package app.qrcode.model;

import framework.mvvm.core.BaseModel;


/**
 * 用于查询支付结果的模型。
 */
public class PayQueryModel extends BaseModel {
}
