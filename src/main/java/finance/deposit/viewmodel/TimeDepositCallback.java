/*
 * Turns the combined time-deposit entity from combineTimeDeposit into the rows of the time-deposit
 * screen. The rows run in this order: the view model's account info refreshed from the assets
 * (when both exist), the order count, then the holdings or a single TimeDepositEmptyBean when
 * there are none. Failures post their message to errorLiveData, and an empty result shows the
 * error state.
 */
package finance.deposit.viewmodel;

import com.evdetec.finance.deposit.bean.TimeDepositEmptyBean;
import com.zalvevo.silvrrbase.mvvm.BaseEntity;

import app.net.callback.ResultSubscriber;
import deposit.home.model.TimeDepositData;

import java.util.ArrayList;
import java.util.List;

public class TimeDepositCallback extends ResultSubscriber {

    public final TimeDepositViewModel viewModel;

    public TimeDepositCallback(TimeDepositViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onEmpty() {
        viewModel.showError();
    }

    @Override
    public void deliver(Object o) {
        BaseEntity<TimeDepositData> entity = (BaseEntity<TimeDepositData>) o;
        if (entity.data != null) {
            List<Object> listData = new ArrayList<>();
            if (viewModel.accountInfo != null && entity.data.timeDeposit != null) {
                // The same accountInfo instance is updated in place and added on every load, so
                // this row shares state with the view model.
                viewModel.accountInfo.copyFrom(entity.data.timeDeposit);
                listData.add(viewModel.accountInfo);
            }
            // Added even when the count request failed, because combineTimeDeposit supplies an
            // empty bean in that case.
            listData.add(entity.data.orderCount);
            if (entity.data.timeDepositItems != null && entity.data.timeDepositItems.size() > 0) {
                listData.addAll(entity.data.timeDepositItems);
            } else {
                // No holdings become one TimeDepositEmptyBean row, so an empty section still
                // follows the header rows.
                TimeDepositEmptyBean emptyBean = new TimeDepositEmptyBean();
                listData.add(emptyBean);
            }
            viewModel.dataLiveData.setValue(listData);
        } else {
            // With no data, loadingLiveData is set to true and no rows are posted.
            viewModel.loadingLiveData.setValue(Boolean.TRUE);
        }
    }

    @Override
    public boolean shouldIgnoreError(String code, String message, Object data) {
        BaseEntity entity = (BaseEntity) data;
        viewModel.errorLiveData.setValue(message);
        return false;
    }

}
