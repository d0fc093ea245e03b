package app.finance.presenter;

import framework.mvvm.core.BaseModel;


/**
 * Adds nothing to BaseModel. It exists only to type DepositFaqViewModel.
 */
public class DepositPresenter extends BaseModel {
}
