/*
 * Publishes a loaded history page to DepositHistoryViewModel as a ListResult of its records and
 * the response's own has-more flag, and posts an error message to historyError.
 */
package finance.deposit.viewmodel;

import com.evdetec.common.bean.ListResult;
import com.evdetec.finance.deposit.bean.DepositHistoryReqonseBean;

import app.net.callback.ResultCallback;

public class HistoryListCallback extends ResultCallback<DepositHistoryReqonseBean> {

    public final DepositHistoryViewModel viewModel;

    public HistoryListCallback(DepositHistoryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void deliver(DepositHistoryReqonseBean o) {
        DepositHistoryReqonseBean result = (DepositHistoryReqonseBean) o;
        // Unlike HistoryPageCallback, has-more is taken as is from the response's isHasMore flag,
        // not worked out from page numbers.
        viewModel.historyResult.setValue(new ListResult<>(result.getList(), result.isHasMore()));
    }

    @Override
    public boolean shouldIgnoreError(String code, String message, DepositHistoryReqonseBean data) {
        DepositHistoryReqonseBean result = (DepositHistoryReqonseBean) data;
        // Only the message is kept; the code and data are not used, and the method returns false.
        viewModel.historyError.setValue(message);
        return false;
    }
}
