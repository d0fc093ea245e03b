/*
 * View model for the bank channel guide: BankGuidePresenter fills channels and clears the
 * inherited loading flag.
 */
package finance.payment.viewmodel;

import app.mvvm.BaseViewModel;

import androidx.lifecycle.MutableLiveData;


import finance.payment.model.VaGuideItem;
import finance.payment.model2.BankChannelModel;

/**
 * <p>
 * Description 银行通道
 */
public class BankGuideViewModel extends BaseViewModel<BankChannelModel> {


    public MutableLiveData<VaGuideItem> channels = new MutableLiveData<>();

    public BankGuideViewModel() {
        super(new BankChannelModel());
    }

}
