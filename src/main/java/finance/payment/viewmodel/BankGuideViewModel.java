package finance.payment.viewmodel;

import c.o.p_2;

import base.mvvm.BaseViewModel;

import finance.payment.model.VaGuideItem;
import finance.payment.model2.BankChannelModel;

/**
 * <p>
 * Description 银行通道
 */
public class BankGuideViewModel extends BaseViewModel<BankChannelModel> {


    /**
     * Filled by BankGuidePresenter with up to three channel steps.
     */
    public p_2<VaGuideItem> channels = new p_2<>();

    public BankGuideViewModel() {
        super(new BankChannelModel());
    }

}
