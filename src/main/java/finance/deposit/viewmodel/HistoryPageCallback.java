/*
 * Publishes a loaded history page to DepositHistoryViewModel.pageResult, with has-more worked out
 * from the page counters, and posts an error message to pageError.
 */
package finance.deposit.viewmodel;

import com.evdetec.common.bean.ListResult;
import com.evdetec.finance.deposit.bean.DepositHistoryReqonseBean;

import app.net.callback.ResultCallback;

public class HistoryPageCallback extends ResultCallback<DepositHistoryReqonseBean> {

    public final DepositHistoryViewModel viewModel;

    public HistoryPageCallback(DepositHistoryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void deliver(DepositHistoryReqonseBean o) {
        DepositHistoryReqonseBean result = (DepositHistoryReqonseBean) o;
        // Examples: page 2 of 3 gives true, page 3 of 3 gives false, and a pages value of 0 gives
        // false.
        boolean hasMore = result.getCurrentPage() < result.getPages();
        viewModel.pageResult.setValue(new ListResult<>(result.getList(), hasMore));
    }

    @Override
    public boolean shouldIgnoreError(String code, String message, DepositHistoryReqonseBean data) {
        DepositHistoryReqonseBean result = (DepositHistoryReqonseBean) data;
        viewModel.pageError.setValue(message);
        return false;
    }
}
