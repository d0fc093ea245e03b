package app.qrcode.viewmodel;

import c.o.p_2;

import app.qrcode.model.ReferenceNoModel;
import app.viewmodel.ReportViewModel;

import com.evdetec.finance.qrcode.bean.PayReferenceNo;

/**
 * 支付请求引用号码。
 */
public class PayReferenceViewModel extends ReportViewModel<ReferenceNoModel> {

  /**
   * Filled by PayReferenceCallback. Errors with code 3020 go to referenceErrorLiveData instead.
   */
  public final p_2<PayReferenceNo> referenceNoLiveData = new p_2<>();
  public final p_2<String> referenceErrorLiveData = new p_2<>();

  public PayReferenceViewModel() {
    super(new ReferenceNoModel());
  }
}
