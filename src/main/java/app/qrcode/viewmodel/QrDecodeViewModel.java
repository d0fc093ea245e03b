package app.qrcode.viewmodel;

import c.o.p_2;

import app.base.BaseViewModel;
import app.http.HttpClient;
import app.http.request.RequestBuilder;
import app.net.callback.ResultCallback;
import app.qrcode.model.QrDecodeModel;

import com.evdetec.finance.qrcode.bean.QRResult;

/**
 * QRCode解析视图模型。
 */
public class QrDecodeViewModel extends BaseViewModel<QrDecodeModel> {

  public final p_2<QRResult> qrResultLiveData = new p_2<>();
  public final p_2<String> decodeErrorLiveData = new p_2<>();

  public QrDecodeViewModel() {
    super(new QrDecodeModel());
  }

  /**
   * Points the base error channel at decodeErrorLiveData, so base-class errors and decode failures
   * share one field.
   */
  @Override public p_2<String> getErrorLiveData() {
    return decodeErrorLiveData;
  }

  public void decodeQrCode(String code) {
    RequestBuilder builder = HttpClient.request("app/private/decode/qr");
    builder.params.put("qrCode", code);
    builder.execute(new ResultCallback<QRResult, QRResult>() {

      public void deliver(QRResult data) {
        qrResultLiveData.i(data);
      }

      // Forwards the message of every failure, whatever its code, and always returns true.
      public boolean shouldIgnoreError(String code, String message, QRResult attachment) {
        decodeErrorLiveData.i(message);
        return true;
      }
    });
  }
}
