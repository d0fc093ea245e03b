/*
 * Stores a TimePeriodBean in TimePeriodViewModel's dataLiveData on success. When onComplete is
 * invoked, it dismisses the shared loading dialog through AppUtils. Showing the dialog is left to
 * the code that starts the request.
 */
package app.viewmodel2;

import app.bank.common.net.AppUtils;
import app.net.callback.ResultCallback;

import com.evdetec.finance.openaccount.bean.TimePeriodBean;

public class TimePeriodCallback extends ResultCallback<TimePeriodBean> {

    private final TimePeriodViewModel viewModel;

    public TimePeriodCallback(TimePeriodViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(TimePeriodBean data) {
        viewModel.dataLiveData.setValue(data);
    }

    @Override
    public void onComplete() {
        AppUtils.dismissLoadingDialog();
    }
}
