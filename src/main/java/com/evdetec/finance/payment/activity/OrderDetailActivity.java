/*
 * Shows one order's status list and a single action button whose text and action depend on the
 * order's status. The order comes in as a Parcelable under "key_order_info". initViews binds the
 * view model and observes orderStatus to update the button. It then either shows the empty state
 * or sends a detail request by order number, whose callback feeds the view model; the loaded list
 * comes back through onDataLoaded. A TimesUpEvent subscription shows a dialog that closes the
 * page.
 */
package com.evdetec.finance.payment.activity;

import app.bank.common.net.AppUtils;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import app.ui.click.ThrottledClickListener;
import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;
import finance.payment.adapter.OrderDetailAdapter;
import finance.payment.model2.OrderStatusModel;
import finance.payment.viewmodel.OrderDetailPresenter;
import finance.payment.viewmodel.OrderStatusViewModel;
import app.analytics.event.ClickEventBuilder;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.finance.R;
import com.evdetec.finance.payment.bean.OrderInfoBean;
import com.evdetec.finance.payment.event.TimesUpEvent;
import app.rx.bind.RxRequest;
import app.rx.bind.RxBus;
import app.http.HttpClient;
import app.http.request.RequestBuilder;
import app.arch.mvvm.binding.ViewCallback;
import app.arch.mvvm.binding.RecyclerBinder;
import app.widget.dialog.SimpleDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;

import io.reactivex.functions.Consumer;

import java.util.List;

@Route(path = "/finance/OrderDetail")
public class OrderDetailActivity extends BaseAppActivity implements ViewCallback {

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.pay)
    public TextView mPayText;
    /**
     * This key must match both start and the autowired injector; initViews reads orderInfo.orderNo
     * without a null check.
     */
    @Autowired(name = "key_order_info")
    public OrderInfoBean orderInfo;

    public OrderDetailAdapter adapter;

    public OrderStatusViewModel viewModel;

    public static void start(Context context, OrderInfoBean orderInfo) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        // OrderInfoBean is stored as a Parcelable extra, so it is read back as a Parcelable on the
        // other side.
        intent.putExtra("key_order_info", orderInfo);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.finance_activity_order_detail;
    }

    @Override
    public void onBindPresenter(ToolbarStyle toolbarStyle) {
        ToolbarStyler toolbarStyler = (ToolbarStyler) toolbarStyle;
        toolbarStyler.setTitleRes(R.string.finance_order_detail);
    }

    @Override
    public void initViews(View view) {
        setEventInfo("223", "Deposit_Order_Details_Page");

        adapter = new OrderDetailAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);
        viewModel = new ViewModelProvider(this).get(OrderStatusViewModel.class);
        new RecyclerBinder(this)
                .bind(viewModel);
        // Each change to the status value replaces the button's visibility, text and click action
        // through updatePayButton.
        viewModel.orderStatus.observe(this, this::updatePayButton);

        String orderNo = orderInfo.orderNo;
        // A null or empty order number shows the empty state and sends no request.
        if (TextUtils.isEmpty(orderNo)) {
            viewModel.showEmpty();
        } else {
            viewModel.showLoading();
            OrderStatusModel repository = (OrderStatusModel) viewModel.repository;
            OrderDetailPresenter callback = new OrderDetailPresenter(viewModel);
            RequestBuilder request = HttpClient.request("app/private/time-deposit/order/detail");
            request.params.put("orderNo", orderNo);
            // The enqueued call is handed to the repository, and its response reaches the view
            // model through OrderDetailPresenter.
            repository.addRequest(request.enqueue(callback));
        }

        RxRequest subscriber = RxBus.ofType(TimesUpEvent.class);
        // The subscription is bound to this activity before subscribe is called.
        subscriber.bindActivity(this);
        subscriber.subscribe((Consumer<TimesUpEvent>) timesUpEvent -> showTimesUpDialog());
    }

    public final void showTimesUpDialog() {
        SimpleDialog.ConfirmDialogBuilder builder = new SimpleDialog.ConfirmDialogBuilder(OrderDetailActivity.this);
        builder.message = getString(R.string.finance_payment_timesup_tips);
        builder.messageGravity = Gravity.CENTER;
        builder.positiveText = getString(R.string.common_ok);
        builder.dialogType = 5;
        // The confirm button and dismissal both finish the activity, so the page closes whichever
        // way the dialog ends; the second button does nothing.
        builder.listener = new MyDialogListener() {
            @Override
            public void onFirst() {
                OrderDetailActivity.this.finish();
            }

            @Override
            public void onSecond() {

            }

            @Override
            public void onDismiss() {
                OrderDetailActivity.this.finish();
            }
        };
        builder.build().show();
    }

    /**
     * Status 1 shows the pay button, 2 or 3 shows the repurchase button, and any other value hides
     * it. Each case installs a new click listener, so only the action for the latest status runs.
     */
    public final void updatePayButton(int status) {
        switch (status) {
            case 1:
                mPayText.setVisibility(View.VISIBLE);
                mPayText.setText(R.string.finance_pay_now);
                mPayText.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void onThrottledClick(View v) {
                        new ClickEventBuilder()
                                .withPageId(eventCategory)
                                .withPageName(eventName)
                                .withElementId("223001")
                                .withElementName("pay_now_deposit")
                                .track2();
                        // Opens payment for the same order number with request code 101.
                        PaymentActivity.launch(OrderDetailActivity.this, orderInfo.orderNo, 101);
                    }
                });
                break;
            case 2:
            case 3:
                mPayText.setVisibility(View.VISIBLE);
                mPayText.setText(R.string.finance_repurchase);
                mPayText.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void onThrottledClick(View v) {
                        new ClickEventBuilder()
                                .withPageId(eventCategory)
                                .withPageName(eventName)
                                .withElementId("223002")
                                .withElementName("re_buy_button")
                                .track2();
                        // Switches the main screen to tab index 1 instead of opening a new
                        // purchase here.
                        AppUtils.openMainTab(1);
                    }
                });
                break;
            default:
                mPayText.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onDataLoaded(Object data) {
        // The data is cast to a raw List; onFinish runs first, and then the adapter's whole list
        // is replaced.
        List statusList = (List) data;
        onFinish();
        adapter.setNewData(statusList);
    }

    @Override
    public void onError(String err) {
    }

    @Override
    public void onBackPressed() {
        // super runs first, so the event is recorded after back handling has started.
        super.onBackPressed();
        new ClickEventBuilder()
                .withPageId(eventCategory)
                .withPageName(eventName)
                .withElementId("223003")
                .withElementName("back_button")
                .track2();
    }

}
