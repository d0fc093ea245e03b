/*
 * Model for the deposit detail screen that owns an OpenDepositPresenter; its clear() clears its
 * own state and then that presenter.
 */
package app.finance.presenter;

import framework.mvvm.core.BaseModel;


public class DepositDetailPresenter extends BaseModel {

    public OpenDepositPresenter presenter = new OpenDepositPresenter();


    @Override
    public void clear() {
        super.clear();
        presenter.clear();
    }
}
