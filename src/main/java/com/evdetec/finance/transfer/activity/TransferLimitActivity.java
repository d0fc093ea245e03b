/*
 * Shows the single-transfer and single-day transfer limits, fetched through the
 * TransferConfigViewModel's repository. initViews creates the ViewModel, binds it to this
 * ViewCallback through RecyclerBinder, shows loading, and sends the attribute request with a
 * callback that wraps the ViewModel. A result then arrives in onDataLoaded and a failure in
 * onError. onRetryClick repeats the same loading-then-request pair.
 */
package com.evdetec.finance.transfer.activity;

import app.bank.common.net.AppUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.finance.R;
import com.evdetec.finance.transfer.bean.TransferAttribute;

import app.analytics.event.ClickEventBuilder;
import app.analytics.event.EventBuilder;
import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;
import app.transfer.request.TransferAttributeRequest;
import app.transfer.contact.TransferAttributeCallback;
import app.transfer.contact.TransferConfigViewModel;
import app.arch.mvvm.binding.ViewCallback;
import app.arch.mvvm.binding.RecyclerBinder;

@Route(path = "/finance/TransferLimitActivity")
public class TransferLimitActivity extends BaseAppActivity implements ViewCallback {

    @BindView(R.id.finance_single_limit_value)
    public TextView mSingleLimitView;     // 单笔限额

    @BindView(R.id.finance_single_day_limit_value)
    public TextView mSingleDayLimitView;  // 单日限额

    public TransferConfigViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.finance_activity_transfer_limit_layout;
    }

    @Override
    public void onBindPresenter(ToolbarStyle presenter) {
        ((ToolbarStyler) presenter).setTitleRes(R.string.finance_transfer_limit_title);
    }

    @Override
    public void initViews(View view) {

        setEventInfo("5600", "Transfer_Limit_Page");

        viewModel = new ViewModelProvider(this).get(TransferConfigViewModel.class);
        // The binder receives this activity as its ViewCallback, which is how onDataLoaded and
        // onError are expected to be reached.
        new RecyclerBinder(this).bind(viewModel);
        // Loading stays visible until onDataLoaded shows content or onError shows the error
        // view.
        onLoad();
        ((TransferAttributeRequest) viewModel.repository).requestTransferAttribute(new TransferAttributeCallback(viewModel));
    }

    @Override
    public void onDataLoaded(Object data) {
        // The cast requires the delivered data to be a TransferAttribute; data of any other type
        // would throw ClassCastException here.
        TransferAttribute result = (TransferAttribute) data;
        onFinish();
        // Both limits are passed through AppUtils.formatMoney, so the screen shows its formatted
        // text rather than the raw numbers.
        mSingleLimitView.setText(AppUtils.formatMoney(result.onceLimit));
        mSingleDayLimitView.setText(AppUtils.formatMoney(result.oneDayLimit));
    }

    @Override
    public void onBackPressed() {
        EventBuilder<ClickEventBuilder> eventBuilder = new ClickEventBuilder();
        eventBuilder.withPageId(eventCategory)
                .withPageName(eventName)
                .withElementId("5600001")
                .withElementName("back_button")
                .track2();
        super.onBackPressed();
    }

    @Override
    public void onRetryClick(View v) {
        // Retry follows the same order as initViews: loading is shown first, and then a fresh
        // request is sent with a new callback.
        onLoad();
        ((TransferAttributeRequest) viewModel.repository).requestTransferAttribute(new TransferAttributeCallback(viewModel));
    }

    @Override
    public void onError(String msg) {
        // The message is ignored here; the page stays in its error state until onRetryClick starts
        // another request.
        onCancel2();
    }
}
