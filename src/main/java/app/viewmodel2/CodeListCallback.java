/*
 * Feeds a code list request into a CodeViewModel. Every outcome clears the loading flag, and only
 * a successful reply updates codeList.
 */
package app.viewmodel2;

import com.evdetec.finance.openaccount.bean.CodeBean;

import app.net.callback.ResultCallback;

import java.util.List;

public class CodeListCallback extends ResultCallback<List<CodeBean>> {

    public final CodeViewModel viewModel;

    public CodeListCallback(CodeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(List<CodeBean> data) {
        // Loading is cleared before the list is set, so observers of codeList already see loading
        // as false.
        viewModel.loading.setValue(false);
        viewModel.codeList.setValue(data);
    }

    @Override
    public void onEmpty() {
        viewModel.loading.setValue(false);
    }

    @Override
    public boolean shouldIgnoreError(String errorCode, String errorMsg, List<CodeBean> data) {
        viewModel.loading.setValue(false);
        return false;
    }
}
