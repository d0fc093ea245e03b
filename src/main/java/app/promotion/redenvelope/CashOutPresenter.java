/*
 * View model whose dataLiveData and errorLiveData receive WithdrawResultCallback's withdrawal
 * outcome.
 */
package app.promotion.redenvelope;

import app.mvvm.BaseViewModel;

import app.cache.urls.CashOutUrls;

public class CashOutPresenter extends BaseViewModel<CashOutUrls> {
    public CashOutPresenter() {
        super(new CashOutUrls());
    }
}
