package app.qrcode.model;

import framework.mvvm.core.BaseModel;


/**
 * QR解析模型。
 */
public class QrDecodeModel extends BaseModel {
}
