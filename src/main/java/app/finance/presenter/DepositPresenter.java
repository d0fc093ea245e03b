package app.finance.presenter;

import app.mvvm.BasePresenter;

/**
 * Adds nothing to BasePresenter. It exists only to type DepositFaqViewModel.
 */
public class DepositPresenter extends BasePresenter {
}
