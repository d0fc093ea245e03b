package app.finance.presenter;

import app.mvvm.BasePresenter;

/**
 * Owns a nested OpenDepositPresenter whose lifetime follows this one.
 */
public class DepositDetailPresenter extends BasePresenter {

    public OpenDepositPresenter presenter = new OpenDepositPresenter();


    @Override
    public void clear() {
        super.clear();
        // The nested presenter is cleared with this one so its requests do not outlive the screen.
        presenter.clear();
    }
}
