/*
 * Receives the entity built by OrderDetailModel.combine and stores the order from its leading
 * PaymentAmountItem on PaymentViewModel. It then appends an OtherBankItem and publishes the list;
 * with no data or no order it shows the empty state instead.
 */
package finance.payment.viewmodel;

import app.net.callback.ResultSubscriber;

import com.zalvevo.silvrrbase.mvvm.BaseEntity;

import finance.payment.model.OtherBankItem;
import finance.payment.model.PaymentAmountItem;

import java.util.LinkedList;

public class PaymentDetailPresenter extends ResultSubscriber {

    public final PaymentViewModel viewModel;

    public PaymentDetailPresenter(PaymentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void deliver(Object o) {
        BaseEntity items = (BaseEntity) o;

        if (items.data != null && ((LinkedList) items.data).size() > 0) {

            // Only the first item is checked; if it is not a PaymentAmountItem, viewModel.order
            // keeps any earlier value.
            if (((LinkedList) items.data).get(0) instanceof PaymentAmountItem) {
                viewModel.order = ((PaymentAmountItem) ((LinkedList) items.data).get(0)).order;
            }

            if (viewModel.order == null) {
                viewModel.showEmpty();
            } else {
                OtherBankItem item = new OtherBankItem();
                ((LinkedList) items.data).addLast(item);

                // The OtherBankItem always ends the list, after whichever bank and account items
                // combine added.
                viewModel.dataLiveData.setValue((LinkedList) items.data);
            }
        } else {
            viewModel.showEmpty();
        }
    }

    @Override
    public void onEmpty() {
        viewModel.showEmpty();
    }
}
