package app.main.finance.portfolio.viewmodel;

import app.bank.common.net.AppUtils;

import com.evdetec.finance.portfolio.entity.RuleEntity;

import app.net.callback.ResultCallback;

/**
 * Hands the SVIP rate rule to the page, which shows it in a dialog.
 */
public class RuleCallback extends ResultCallback<RuleEntity> {

    public final PortfolioViewModel viewModel;

    public RuleCallback(PortfolioViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void deliver(RuleEntity data) {
        viewModel.ruleData.setValue(data);
    }

    @Override
    public void onComplete() {
        AppUtils.dismissLoadingDialog();
    }
}
