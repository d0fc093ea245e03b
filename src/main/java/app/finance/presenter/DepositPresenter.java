/*
 * Empty BaseModel subclass that serves as the model type of DepositFaqViewModel.
 */
package app.finance.presenter;

import framework.mvvm.core.BaseModel;


public class DepositPresenter extends BaseModel {
}
