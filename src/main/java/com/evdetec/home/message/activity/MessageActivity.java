/*
 * Shows the user's messages in a paged, pull-to-refresh list and opens a message's URL when it is
 * tapped. initViews wraps a MessageAdapter in a LoadMoreHelper that uses pages of 10 and registers
 * this activity as its PageListener, then binds MessageViewModel and observes its messages. The
 * onPageReset and onPageAdded callbacks ask the view model for the next 10 messages, and each
 * result comes back through onMessagesLoaded into finishLoad. On the first page of a load, a
 * request to mark all messages read is also queued on the view model's MessageModel. Tapping a
 * MessageInfo row reports a push event and then opens its url.
 */
package com.evdetec.home.message.activity;

import core.util.AppContext;
import app.bank.common.net.AppUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import androidx.lifecycle.ViewModelProvider;

import com.melsaria.common.widget.refresh.AppSmartRefreshLayout;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.common.widget.status.AppEmptyView;
import com.evdetec.common.widget.status.AppStatusView;
import com.evdetec.home.R;
import com.evdetec.home.message.bean.MessageInfo;

import app.core.base.widget.recycler.decoration.SpaceItemDecoration;
import app.refresh.recycler.DefaultPageCounter;
import app.refresh.recycler.LoadMoreHelper;
import app.refresh.recycler.PageListener;
import app.refresh.recycler.RecyclerSetup;
import app.refresh.recycler.RecyclerConfig;
import app.http.request.RequestBuilder;
import app.arch.mvvm.binding.RecyclerBinder;
import app.analytics.event.ClickEventBuilder;
import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;
import app.message.adapter.MessageAdapter;
import app.message.model.MessageModel;
import app.message.viewmodel.MarkReadListener;
import app.message.viewmodel.MessageViewModel;
import app.feature.home.message.viewmodel.PushReportListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class MessageActivity extends BaseAppActivity implements PageListener {

    @BindView(R.id.refresh_layout)
    public AppSmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;


    public MessageAdapter itemProvider;
    public LoadMoreHelper<MultiItemEntity> adapter;

    public MessageViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_message;
    }

    @Override
    public void onBindPresenter(ToolbarStyle style) {
        ToolbarStyler tb = (ToolbarStyler) style;
        tb.setTitleRes(R.string.home_message_center);
    }

    @Override
    public void initViews(View view) {
        setEventInfo("150", "Message_Center_Page");

        itemProvider = new MessageAdapter();
        RecyclerSetup pageView = new RecyclerConfig(mRefreshLayout).setAdapter(itemProvider);
        // The page size 10 given here must match the 10 passed to loadMessages in onPageAdded and
        // onPageReset, or page counting will not line up with the rows actually fetched.
        adapter = new LoadMoreHelper<>(10, new DefaultPageCounter(pageView), pageView);
        adapter.setStatusView(statusView);
        // Setting the listener makes the helper call back onPageAdded and onPageReset on this
        // activity to fetch data.
        adapter.pageListener = this;
        // extra top spacing between two consecutive messages
        SpaceItemDecoration.Builder builder = new SpaceItemDecoration.Builder();
        builder.spaceProvider = (rect, position, child) -> {
            // The gap is added only when both this row and the row above are MessageInfo. For rows
            // [timer, msg, msg], the first msg gets no extra top margin and the second one gets
            // common_micro_8_margin.
            if (itemProvider.getItem(position) instanceof MessageInfo && itemProvider.getItem(position - 1) instanceof MessageInfo) {
                rect.top = getResources().getDimensionPixelSize(R.dimen.common_micro_8_margin);
            }
            // Returns true for every position, whether or not a margin was set.
            return true;
        };
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(builder));
        itemProvider.setOnItemClickListener(this::onItemClick);

        // The view model is fetched before the binder and observers use it, and before autoRefresh
        // starts the first load that fills viewModel.messages.
        viewModel = new ViewModelProvider(this).get(MessageViewModel.class);
        RecyclerBinder binder = new RecyclerBinder(this);
        binder.refreshHelper = adapter;
        binder.bind(viewModel);
        viewModel.messages.observe(this, this::onMessagesLoaded);

        adapter.autoRefresh(true);
    }

    @Override
    public void onStatusViewCreated(AppStatusView view) {
        AppEmptyView emptyView = view.getAppEmptyView();
        emptyView.imageView.setImageResource(R.drawable.home_icon_no_message);
        emptyView.tipView.setText(R.string.home_no_message);
    }

    /**
     * display messages
     */
    public void onMessagesLoaded(List<MultiItemEntity> messages) {
        // A totalCount of 0 means no rows are loaded yet, so this is the first page of a fresh
        // load. The read-all request goes out once per refresh, not on every later page.
        if (adapter.totalCount == 0) {
            // first page: mark all messages as read
            MessageModel model = (MessageModel) viewModel.repository;
            MarkReadListener listener = new MarkReadListener(viewModel);
            RequestBuilder request = AppContext.request("/capi/push/user/news/readAll/v2");
            request.params.put("promotion", Boolean.FALSE);
            request.params.put("appId", 1);
            // The enqueued call is handed to the model through addRequest, and MarkReadListener
            // receives its reply with the view model.
            model.addRequest(request.enqueue(listener));
        }
        // The second argument is true when the page is null or empty, which tells the helper there
        // is nothing more to load.
        adapter.finishLoad(messages, messages == null || messages.isEmpty());
    }

    /**
     * user click the item in list
     */
    public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        // Only MessageInfo rows react to a tap. Other item types, such as MessageTimer headers,
        // are ignored.
        MultiItemEntity item = (MultiItemEntity) itemProvider.getItem(position);
        if (item instanceof MessageInfo) {
            // The push event is reported through the repository with the message's pushId and
            // reportPassthrough before the url is opened.
            MessageInfo info = (MessageInfo) item;
            ((MessageModel) viewModel.repository).reportPushEvent(info.pushId, 4, info.reportPassthrough, true, new PushReportListener(viewModel));
            AppUtils.openUrl(this, info.url);
        }
    }

    @Override
    public void onPageAdded(int pageIndex) {
        viewModel.loadMessages(10);
    }

    @Override
    public void onPageReset(int pageIndex) {
        // Clearing lastTimestamp and loadedCount before loading restarts the list from the top. Without
        // this, a refresh would continue after the last loaded page.
        viewModel.lastTimestamp = 0L;
        viewModel.loadedCount = 0;
        viewModel.loadMessages(10);
    }

    @Override
    public void onBackPressed() {
        // The back action runs first, and the return-button click event is tracked afterwards with
        // the page's ids.
        super.onBackPressed();
        ClickEventBuilder event = new ClickEventBuilder();
        event.withPageId("150");
        event.withPageName("Message_Center_Page");
        event.withElementId("150001");
        event.withElementName("返回按钮（左上角）");
        event.track2();
    }

    @Override
    public void onRetryClick(View view) {
        // Retry restarts loading from the first page in the same way as the initial load in
        // initViews.
        adapter.autoRefresh(true);
    }

}
