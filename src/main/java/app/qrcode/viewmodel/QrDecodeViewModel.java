/*
 * Sends a scanned QR code string to the server for decoding. The decoded result is published
 * through qrResultLiveData, and the error message through decodeErrorLiveData.
 */
package app.qrcode.viewmodel;

import app.mvvm.BaseViewModel;

import androidx.lifecycle.MutableLiveData;

import app.http.HttpClient;
import app.http.request.RequestBuilder;
import app.net.callback.ResultCallback;
import app.qrcode.model.QrDecodeModel;

import com.evdetec.finance.qrcode.bean.QRResult;

/**
 * QRCode解析视图模型。
 */
public class QrDecodeViewModel extends BaseViewModel<QrDecodeModel> {

  public final MutableLiveData<QRResult> qrResultLiveData = new MutableLiveData<>();
  public final MutableLiveData<String> decodeErrorLiveData = new MutableLiveData<>();

  public QrDecodeViewModel() {
    super(new QrDecodeModel());
  }

  /**
   * Overrides the base error channel, so general errors and decode errors both land in
   * decodeErrorLiveData and the screen can observe a single stream.
   */
  @Override public MutableLiveData<String> getErrorLiveData() {
    return decodeErrorLiveData;
  }

  public void decodeQrCode(String code) {
    RequestBuilder builder = HttpClient.request("app/private/decode/qr");
    builder.params.put("qrCode", code);
    builder.enqueue(new ResultCallback<QRResult>() {

      public void deliver(QRResult data) {
        qrResultLiveData.setValue(data);
      }

      public boolean shouldIgnoreError(String code, String message, QRResult attachment) {
        decodeErrorLiveData.setValue(message);
        // Returns true for every error once its message has been posted.
        return true;
      }
    });
  }
}
