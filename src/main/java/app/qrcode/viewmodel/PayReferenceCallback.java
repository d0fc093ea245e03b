/*
 * Handles the reply to a reference-number request for PayReferenceViewModel. A delivered result is
 * published through referenceNoLiveData, and a global TransferCompletedEvent is posted on RxBus
 * only when the reference number is non-empty.
 */
package app.qrcode.viewmodel;

import android.text.TextUtils;

import app.net.callback.ResultCallback;
import app.rx.bind.RxBus;

import com.evdetec.finance.export.bean.TransferCompletedEvent;
import com.evdetec.finance.qrcode.bean.PayReferenceNo;

/**
 * 获取referenceNo的回调。
 */
public class PayReferenceCallback extends ResultCallback<PayReferenceNo> {

  public final PayReferenceViewModel viewModel;

  public PayReferenceCallback(PayReferenceViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override public void onComplete() {
    viewModel.hideLoading();
  }

  @Override public void deliver(PayReferenceNo data) {
    viewModel.referenceNoLiveData.setValue(data);

    // 发送一个全局事件
    if (!TextUtils.isEmpty(data.referenceNo)) RxBus.post(new TransferCompletedEvent());
  }

  @Override public boolean shouldIgnoreError(String code, String message, PayReferenceNo attachment) {
    // Error code 3020 is routed to referenceErrorLiveData and returns true. Any other code goes to
    // handleReport and returns false.
    if ("3020".equals(code)) {
      viewModel.referenceErrorLiveData.setValue(message);
      return true;
    }
    viewModel.handleReport(code, message);
    return false;
  }
}
