package finance.payment.viewmodel;

import c.o.p_2;

import com.evdetec.finance.payment.bean.BankVACodeBean;
import com.evdetec.finance.payment.bean.OrderDetailBean;

import base.mvvm.BaseViewModel;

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
    public p_2<BankVACodeBean> vaCode = new p_2<>();
    /**
     * Shared by AccountPresenter and VaCodePresenter.
     */
    public p_2<Boolean> paymentLoading = new p_2<>();
    public p_2<BncAccountItem> accountData = new p_2<>();

    public PaymentViewModel() {
        super(new OrderDetailModel());
    }

}
