/*
 * Completes a reserve request for OpenAccountViewModel. The reply body is ignored. The
 * OpenReserveBean captured at construction is published on both a successful and an empty reply.
 */
package app.viewmodel2;

import app.bank.common.net.AppUtils;
import com.evdetec.finance.openaccount.bean.OpenReserveBean;

import app.net.callback.ResultCallback;

public class ReserveCallback extends ResultCallback<Object> {
    public final OpenAccountViewModel viewModel;
    public final OpenReserveBean reserveBean;

    public ReserveCallback(OpenAccountViewModel viewModel, OpenReserveBean reserveBean) {
        this.viewModel = viewModel;
        this.reserveBean = reserveBean;
    }

    @Override
    public void onSuccess(Object data) {
        viewModel.reserveResult.postValue(reserveBean);
    }

    @Override
    public void onEmpty() {
        viewModel.reserveResult.postValue(reserveBean);
    }

    @Override
    public void onComplete() {
        // Closes the shared loading dialog, whatever the result of the request.
        AppUtils.dismissLoadingDialog();
    }
}
