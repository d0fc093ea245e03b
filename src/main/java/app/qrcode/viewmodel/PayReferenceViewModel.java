/*
 * Holds the state of a payment reference-number request. PayReferenceCallback fills
 * referenceNoLiveData with the delivered reference, and fills referenceErrorLiveData with the
 * message for error code 3020.
 */
package app.qrcode.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.qrcode.model.ReferenceNoModel;
import app.viewmodel.ReportViewModel;

import com.evdetec.finance.qrcode.bean.PayReferenceNo;

/**
 * 支付请求引用号码。
 */
public class PayReferenceViewModel extends ReportViewModel<ReferenceNoModel> {

  public final MutableLiveData<PayReferenceNo> referenceNoLiveData = new MutableLiveData<>();
  public final MutableLiveData<String> referenceErrorLiveData = new MutableLiveData<>();

  public PayReferenceViewModel() {
    super(new ReferenceNoModel());
  }
}
