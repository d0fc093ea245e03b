/*
 * Publishes a bank guide response to VaCodeViewModel.guide unchanged, and publishes null when the
 * response is empty, so observers then receive null.
 */
package finance.payment.viewmodel;

import app.net.callback.ResultCallback;

import com.evdetec.finance.payment.bean.BankGuideBean;

public class GuideLoadPresenter extends ResultCallback<BankGuideBean> {

    public final VaCodeViewModel viewModel;

    public GuideLoadPresenter(VaCodeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(BankGuideBean o) {
        BankGuideBean data = (BankGuideBean) o;
        viewModel.guide.setValue(data);
    }

    @Override
    public void onEmpty() {
        viewModel.guide.setValue(null);
    }
}
