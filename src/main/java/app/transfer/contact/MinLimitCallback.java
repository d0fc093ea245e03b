/*
 * Writes a successful min-limit response into FaspayMinLimitViewModel.minLimit. Only deliver is
 * overridden, so empty and error replies keep ResultCallback's own handling.
 */
package app.transfer.contact;

import com.evdetec.finance.transfer.bean.FaspayMinLimitBean;

import app.net.callback.ResultCallback;

public class MinLimitCallback extends ResultCallback<FaspayMinLimitBean> {

    public final FaspayMinLimitViewModel viewModel;

    public MinLimitCallback(FaspayMinLimitViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void deliver(FaspayMinLimitBean bean) {
        viewModel.minLimit.setValue(bean);
    }
}
