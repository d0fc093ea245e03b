/*
 * View model for the deposit FAQ list, built on a DepositPresenter; FaqCallback writes its results
 * into it.
 */
package app.finance.viewmodel;

import app.finance.presenter.DepositPresenter;
import app.mvvm.BaseViewModel;

public class DepositFaqViewModel extends BaseViewModel<DepositPresenter> {
    public DepositFaqViewModel() {
        super(new DepositPresenter());
    }
}
