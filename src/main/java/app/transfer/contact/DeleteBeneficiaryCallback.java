/*
 * Completes a beneficiary delete request for BeneficiaryViewModel. A reply with or without a body
 * counts as success and goes through deleteBeneficiary. An error clears loading, shows the message
 * and records a failed delete click event.
 */
package app.transfer.contact;

import com.evdetec.finance.transfer.bean.BeneficiaryBean;

import app.analytics.event.ClickEventBuilder;
import app.net.callback.ResultCallback;

public class DeleteBeneficiaryCallback extends ResultCallback<Object> {

    public final BeneficiaryViewModel viewModel;
    public final BeneficiaryBean beneficiary;

    public DeleteBeneficiaryCallback(BeneficiaryViewModel viewModel, BeneficiaryBean beneficiary) {
        this.viewModel = viewModel;
        this.beneficiary = beneficiary;
    }

    @Override
    public void deliver(Object o) {
        BeneficiaryViewModel.deleteBeneficiary(viewModel, beneficiary);
    }

    @Override
    public void onEmpty() {
        // An empty body is still a successful delete, so it takes the same path as deliver.
        BeneficiaryViewModel.deleteBeneficiary(viewModel, beneficiary);
    }

    @Override
    public boolean shouldIgnoreError(String code, String msg, Object object) {
        viewModel.loadingLiveData.setValue(false);
        viewModel.errorLiveData.setValue(msg);

        new ClickEventBuilder()
                .withPageId("302")
                .withPageName("Beneficiary_List_Page")
                .withElementId("302001")
                .withElementName("delete_button")
                .put("delete_result", "fail")
                .track2();

        return false;
    }
}
