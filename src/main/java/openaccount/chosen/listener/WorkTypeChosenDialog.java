/*
 * Fills the code-choice dialog with work types fetched from the server. A loading dialog is shown
 * while the ViewModel's loading flag is true, and a previously chosen code is re-checked when the
 * list arrives.
 */
package openaccount.chosen.listener;

import app.bank.common.net.AppUtils;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.evdetec.finance.R;
import com.evdetec.finance.openaccount.dialog.BaseCodeChosenDialog;

import app.http.HttpClient;
import app.viewmodel2.CodeViewModel;
import app.viewmodel2.CodeListCallback;

public class WorkTypeChosenDialog extends BaseCodeChosenDialog  {


    public CodeViewModel viewModel;



    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        // The superclass setup runs before the title and observers are added here.
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.finance_work_type));
        // The ViewModel is scoped to this dialog through ViewModelProvider(this).
        viewModel = new ViewModelProvider(this).get(CodeViewModel.class);
        viewModel.loading.observe(this, isLoading -> {
            if (isLoading) {
                AppUtils.showLoadingDialog();
            } else {
                AppUtils.dismissLoadingDialog();
            }
        });
        // After each list load, reselect the entry whose code equals selectedCode so an earlier
        // choice stays checked.
        viewModel.codeList.observe(this, list -> {
            adapter.setNewData(list);
            if (selectedCode != null) {
                // selectByCode also ignores an empty code and keeps the old selection if no entry
                // matches.
                adapter.selectByCode(selectedCode);
            }
        });
        // 拉取工作类型列表
        viewModel.loading.setValue(Boolean.TRUE);
        viewModel.repository.addRequest(HttpClient.request("app/private/account/work-type").enqueue(new CodeListCallback(viewModel)));
    }
}
