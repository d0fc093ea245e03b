package app.qrcode.model;

import app.base.BaseModel;

/**
 * QR解析模型。
 */
public class QrDecodeModel extends BaseModel {
}
