package finance.payment.model2;

import base.mvvm.BaseModel;

/**
 * Empty model; BankGuideViewModel passes it to BaseViewModel.
 */
public class BankChannelModel extends BaseModel {

}
