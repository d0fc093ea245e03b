/*
 * Shows the transfer home page: a vertical list of recent beneficiaries under a header of four
 * shortcut buttons, with an empty view when there are none. initViews wires everything in one
 * pass: layout manager, header and empty views, adapter, tap handling, two bus subscriptions, then
 * the ViewModel, whose LiveData feeds updateBeneficiaries and whose first loadPage(10) starts the
 * initial fetch. Bus events and completed transfers reload through that same ViewModel. List taps,
 * the back key and the history menu item each send a click-tracking event before they act.
 */
package com.evdetec.finance.transfer.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.common.bean.ListResult;
import com.evdetec.finance.R;
import com.evdetec.finance.export.bean.TransferCompletedEvent;
import com.evdetec.finance.transfer.bean.BeneficiaryBean;

import app.analytics.event.ClickEventBuilder;
import app.analytics.event.EventBuilder;
import app.router.annotation.ServiceRoute;
import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;
import finance.transfer.adapter.TransferHomeBriefAdapter;
import app.transfer.items.PlaceholderItem;
import app.transfer.listener.TransferHomeBeneficiaryClickListener;
import app.transfer.listener.TransferHomeBncClickListener;
import app.transfer.listener.TransferHomeTransferClickListener;
import app.transfer.listener.TransferHomeVaClickListener;
import app.transfer.contact.BeneficiaryViewModel;
import app.rx.bind.RxBus;
import app.rx.bind.RxRequest;

import io.reactivex.functions.Consumer;

@ServiceRoute
@Route(path = "/finance/TransferHome")
public class TransferHomeActivity extends BaseAppActivity {

    /**
     * 最近收款人RecyclerView控件
     */
    @BindView(R.id.rv_transfer_record)
    public RecyclerView mTransferRecord;

    /**
     * 最近收款人Adapter
     */
    public TransferHomeBriefAdapter adapter;

    /**
     * 转账页面ViewModel,主要为收款人信息
     */
    public BeneficiaryViewModel viewModel;

    /**
     * 绑定Toolbar
     *
     * @param presenter toolbar样式
     */
    @Override
    public void onBindPresenter(ToolbarStyle presenter) {
        ((ToolbarStyler) presenter).setTitleRes(R.string.finance_transfer_title);
    }

    /**
     * The bus lambdas read the viewModel field when an event arrives, not when they subscribe,
     * which is why they can be registered before the ViewModel is created further down.
     */
    @Override
    public void initViews(View view) {

        setEventInfo("301", "Transfer_Home_Page");

        //recycleView相关属性设置初始化
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mTransferRecord.setLayoutManager(layoutManager);


        //创建headerView并设置事件监听接口
        ViewGroup headerView = (ViewGroup) LayoutInflater.from(this).inflate(
                R.layout.finance_activity_transfer_home_header, mTransferRecord, false);

        //创建空数据View
        ViewGroup emptyView = (ViewGroup) LayoutInflater.from(this).inflate(
                R.layout.finance_activity_transfer_home_empty, mTransferRecord, false);

        ((TextView) emptyView.findViewById(R.id.tv_transfer_record_empty))
                .setText(R.string.finance_recent_recipients_empty);

        adapter = new TransferHomeBriefAdapter();
        adapter.addHeaderView(headerView);
        adapter.setEmptyView(emptyView);
        adapter.setHeaderFooterEmpty(true, false);
        mTransferRecord.setAdapter(adapter);
        // Each tap is tracked first, tagged with the page's eventCategory and eventName, and then
        // routed by the tapped item's account type.
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            EventBuilder<ClickEventBuilder> eventBuilder = new ClickEventBuilder();
            eventBuilder.withPageId(eventCategory)
                    .withPageName(eventName)
                    .withElementId("301003")
                    .withElementName("beneficiary_list")
                    .track2();

            // The item is cast directly, so every data item in this adapter must be a
            // BeneficiaryBean.
            BeneficiaryBean beneficiaryBean = (BeneficiaryBean) adapter1.getItem(position);
            // Account type 2 opens the phone transfer and passes only the receiver account; any
            // other value, for example 1, opens the general transfer screen with the whole bean.
            if (beneficiaryBean.getReceiverAccountType() == 2) {
                PhoneTransferActivity.start(TransferHomeActivity.this, beneficiaryBean.getReceiverAccount());
            } else {
                TransferActivity.startWithBeneficiary(TransferHomeActivity.this, beneficiaryBean);
            }
        });

        // Each header shortcut gets its own listener object, and each listener is given this
        // activity.
        headerView.findViewById(R.id.tv_transfer_bnc).setOnClickListener(new TransferHomeBncClickListener(this));
        headerView.findViewById(R.id.tv_transfer).setOnClickListener(new TransferHomeTransferClickListener(this));
        headerView.findViewById(R.id.tv_account).setOnClickListener(new TransferHomeVaClickListener(this));
        headerView.findViewById(R.id.tv_recent).setOnClickListener(new TransferHomeBeneficiaryClickListener(this));

        //收到事件后从第一页重新加载收款人列表
        RxRequest placeholderItem = RxBus.ofType(PlaceholderItem.class);
        placeholderItem.bindActivity(this);
        placeholderItem.subscribe((Consumer<PlaceholderItem>) this::onTransferEvent);

        //转账完成后重新加载收款人列表
        RxRequest transferCompletedEvent = RxBus.ofType(TransferCompletedEvent.class);
        transferCompletedEvent.bindActivity(this);
        // Unlike onTransferEvent, this path does not reset page before loadPage, so it loads
        // whatever page the ViewModel currently holds.
        transferCompletedEvent.subscribe(event -> viewModel.loadPage(10));

        //创建ViewModel并监听收款人列表
        viewModel = new ViewModelProvider(this).get(BeneficiaryViewModel.class);

        // The observer is tied to this activity's lifecycle, so emissions reach the adapter only
        // while the page is active.
        viewModel.getLiveData().observe(this, this::updateBeneficiaries);
        // Starts the initial fetch with 10, the same argument every reload on this page uses.
        viewModel.loadPage(10);
    }

    /**
     * 从第一页重新加载收款人列表
     *
     * @param item 事件
     * @throws Exception 异常
     */
    public void onTransferEvent(PlaceholderItem item) throws Exception {
        viewModel.page = 1;
        viewModel.loadPage(10);
    }

    /**
     * 更新recycleView数据
     *
     * @param list 收款人数据
     */
    public final void updateBeneficiaries(ListResult<BeneficiaryBean> list) {
        // setNewData replaces the rows rather than appending, so after a reload of page 1 only the
        // new rows are shown.
        adapter.setNewData(list.list);
    }

    /**
     * 页面返回上一页埋点
     */
    @Override
    public void onBackPressed() {
        // Tracking runs before super, so the event is sent before the back action leaves the page.
        EventBuilder<ClickEventBuilder> eventBuilder = new ClickEventBuilder();
        eventBuilder.withPageId(eventCategory)
                .withPageName(eventName)
                .withElementId("301005")
                .withElementName("back_button")
        .track2();
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.finance_menu_record, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the history item is handled here; every item, this one included, still goes to
        // super, and super's result is returned.
        if (item.getItemId() == R.id.action_record) {
            EventBuilder<ClickEventBuilder> eventBuilder = new ClickEventBuilder();
            eventBuilder.withPageId(eventCategory)
                    .withPageName(eventName)
                    .withElementId("300001")
                    .withElementName("History")
                    .track2();
            startActivity(new Intent(this, TransferRecordActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.finance_activity_transfer_home;
    }
}
