package app.promotion.redenvelope;

import app.cache.urls.CashOutUrls;
import app.mvvm.base.BaseViewModel;

/**
 * WithdrawResultCallback publishes cash-out results into this presenter's resultData.
 */
public class CashOutPresenter extends BaseViewModel<CashOutUrls> {
    public CashOutPresenter() {
        super(new CashOutUrls());
    }
}
