/*
 * Feeds a plain card-list response into DepositCardViewModel's LiveData. Cards go to dataLiveData
 * after the portfolio is cleared, an empty result shows the empty state, and an error posts its
 * message.
 */
package finance.deposit.viewmodel;

import com.cyvotix.business.card.bean.DepositCardItem;

import app.net.callback.ResultCallback;

import java.util.List;

public class CardListCallback extends ResultCallback<List<DepositCardItem>> {

    public final DepositCardViewModel viewModel;

    public CardListCallback(DepositCardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void deliver(List<DepositCardItem> o) {
        List<DepositCardItem> listData = (List<DepositCardItem>) o;
        // Cleared before the list is posted, so a portfolio left from an earlier zipped load does
        // not sit beside a plain list.
        viewModel.portfolioLiveData.setValue(null);
        viewModel.dataLiveData.setValue(listData);
    }

    @Override
    public void onEmpty() {
        viewModel.showEmpty();
    }

    @Override
    public boolean shouldIgnoreError(String code, String message, List<DepositCardItem> data) {
        List<DepositCardItem> listData = (List<DepositCardItem>) data;
        viewModel.errorLiveData.setValue(message);
        return false;
    }

    @Override
    public void onComplete() {

    }
}
