package finance.payment.viewmodel;

import app.mvvm.BaseViewModel;

import androidx.lifecycle.MutableLiveData;

import com.evdetec.finance.payment.bean.BankVACodeBean;
import com.evdetec.finance.payment.bean.OrderDetailBean;


import finance.payment.model.BncAccountItem;
import finance.payment.model2.OrderDetailModel;

/**
 * <p>
 * Description VA码
 */
public class PaymentViewModel extends BaseViewModel<OrderDetailModel> {

    /**
     * Set by PaymentDetailPresenter; AccountPresenter reads payAmount from it.
     */
    public OrderDetailBean order;
    public MutableLiveData<BankVACodeBean> vaCode = new MutableLiveData<>();
    /**
     * Shared by AccountPresenter and VaCodePresenter.
     */
    public MutableLiveData<Boolean> paymentLoading = new MutableLiveData<>();
    public MutableLiveData<BncAccountItem> accountData = new MutableLiveData<>();

    public PaymentViewModel() {
        super(new OrderDetailModel());
        // The loading that PaymentActivity observes, so the presenters clearing it end the page's loading.
        paymentLoading = loadingLiveData;
    }

}
