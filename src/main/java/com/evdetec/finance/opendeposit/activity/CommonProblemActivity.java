/*
 * Shows the FAQ list of one deposit product with pull-to-refresh and lets the user open and close
 * answers. initViews sets up a LoadMoreHelper whose page reset posts the product id to the FAQ
 * endpoint through the view model's repository. The reply comes back through RecyclerBinder into
 * onDataLoaded, which feeds the rows to the helper, or into onError. Row clicks land in
 * onItemChildClick, which flips the expanded flag on the FAQBean items and redraws the adapter, so
 * after a click at most one answer is open. Every request carries the productId extra that start
 * puts on the intent.
 */
package com.evdetec.finance.opendeposit.activity;

import framework.mvvm.core.BaseModel;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import androidx.lifecycle.ViewModelProvider;

import com.melsaria.common.widget.refresh.AppSmartRefreshLayout;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.finance.R;
import com.evdetec.finance.R2;
import com.evdetec.finance.opendeposit.bean.FAQBean;

import app.refresh.recycler.LoadMoreHelper;
import app.refresh.recycler.RefreshHelper;
import app.refresh.recycler.PageListener;
import app.refresh.recycler.RecyclerConfig;
import app.http.HttpClient;
import app.http.request.RequestBuilder;
import app.arch.mvvm.binding.ViewCallback;
import app.arch.mvvm.binding.RecyclerBinder;
import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;
import app.finance.adapter.FaqAdapter;
import app.finance.presenter.DepositPresenter;
import app.finance.viewmodel.DepositFaqViewModel;
import app.finance.viewmodel.FaqCallback;
import app.analytics.event.ClickEventBuilder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Paged FAQ list for one product. Load results arrive through ViewCallback and row clicks through
 * the adapter listener, which lands in onItemChildClick().
 */
public class CommonProblemActivity extends BaseAppActivity implements ViewCallback,
        BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Both views are filled by CommonProblemActivity_ViewBinding from the layout's refresh_layout
     * and list ids.
     */
    @BindView(R2.id.refresh_layout)
    public AppSmartRefreshLayout mRefreshLayout;
    @BindView(R2.id.list)
    public RecyclerView mRecyclerView;

    /**
     * Created in initViews. Its repository sends the FAQ request, and the binder reads its
     * results.
     */
    public DepositFaqViewModel viewModel;
    public LoadMoreHelper pageHelper;
    /**
     * Read from the "productId" intent extra in initViews and sent with every FAQ request.
     */
    public String productId;
    /**
     * Holds the FaqAdapter. It starts with no data; rows arrive only through
     * pageHelper.handleData.
     */
    public FaqAdapter presenter;

    /**
     * Only entry point shown. The extra key must match the "productId" that initViews reads.
     */
    public static void start(Context context, String productId) {
        Intent starter = new Intent(context, CommonProblemActivity.class);
        starter.putExtra("productId", productId);
        context.startActivity(starter);
    }

    @Override
    public void onBindPresenter(ToolbarStyle helper) {
        ((ToolbarStyler) helper).setTitleRes(R.string.finance_common_problem_title);
    }

    @Override
    public void initViews(View rootView) {
        setEventInfo("404", "FAQ_Page");
        // If the extra is missing this is null, and the request body then becomes "{}".
        productId = this.getIntent().getStringExtra("productId");
        presenter = new FaqAdapter(null);
        viewModel = new ViewModelProvider(this).get(DepositFaqViewModel.class);
        RecyclerConfig config = new RecyclerConfig(mRefreshLayout);
        config.recyclerView = mRecyclerView;
        config.layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // The cast two lines down depends on createLoadMore returning a LoadMoreHelper.
        RefreshHelper helper = config.setAdapter(presenter).createLoadMore(0);
        helper.setStatusView(statusView);
        pageHelper = (LoadMoreHelper) helper;
        pageHelper.pageListener = new PageListener() {
            @Override
            public void onPageReset(int offset) {
                // Each reset builds a fresh FaqCallback on the current view model and registers a
                // new request with its repository.
                DepositFaqViewModel model = viewModel;
                BaseModel repository = (DepositPresenter) model.repository;
                FaqCallback callback = new FaqCallback(model);
                String body = null;
                RequestBuilder request = HttpClient.request("app/public/deposit/faq");
                Map<String, String> params = new HashMap<>();
                // This is the only entry, so the isEmpty check below always passes and body is
                // never null. For example, productId "P1" gives the body {"productId":"P1"}.
                params.put("productId", productId);
                // Request body is a JSON object of the non-empty parameters
                if (!params.isEmpty()) {
                    JSONObject object = new JSONObject();
                    try {
                        for (Map.Entry<String, String> entry : params.entrySet()) {
                            // An empty or null value is left out instead of being sent as an empty
                            // string.
                            if (TextUtils.isEmpty(entry.getValue())) {
                                continue;
                            }
                            object.put(entry.getKey(), entry.getValue());
                        }
                    } catch (JSONException e) {
                        // A JSON failure is only printed. The entries added so far are still sent.
                        e.printStackTrace();
                    }
                    body = object.toString();
                }
                request.body(body);
                // The result goes to the view model through FaqCallback. The RecyclerBinder bound
                // in initViews routes it back to onDataLoaded or onError.
                repository.addRequest(request.enqueue(callback));
            }

            @Override
            public void onPageAdded(int offset) {
            }
        };
        // Must be set before the first refresh so row clicks reach onItemChildClick().
        presenter.setOnItemChildClickListener(this);
        // This is bound before the first autoRefresh below, so the first reply already has the
        // binder in place to deliver it.
        new RecyclerBinder(this).bind(viewModel);
        onLoad();
        pageHelper.autoRefresh(true);
    }

    @Override
    public void onDataLoaded(Object data) {
        // Unchecked cast. The FAQ request's result must be a List<FAQBean>.
        List<FAQBean> answers = (List<FAQBean>) data;
        hideLoading();
        // The list goes to the helper, which fills the adapter and ends the refresh.
        pageHelper.handleData(answers, true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.finance_activity_common_problem_layout;
    }

    @Override
    public void onBackPressed() {
        // The click is tracked before super.onBackPressed so the event is recorded while the
        // activity is still running.
        new ClickEventBuilder()
                .withPageId(eventCategory)
                .withPageName(eventName)
                .withElementId("404002")
                .withElementName("\u8fd4\u56de\u6309\u94ae\uff08\u5de6\u4e0a\u89d2\uff09")
                .track2();
        super.onBackPressed();
    }

    @Override
    public void onRetryClick(View view) {
        // Repeats the start-up sequence of initViews: loading state, then a fresh refresh.
        onLoad();
        pageHelper.autoRefresh(true);
    }

    @Override
    public void onError(String msg) {
        // A failed load is handed to the base class's onCancel2. No rows are changed.
        onCancel2();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Accordion rule. For example, with three rows and row 1 open, clicking row 1 closes all
        // three, and clicking row 2 leaves only row 2 open.
        List<FAQBean> beans = (List<FAQBean>) adapter.getData();
        // An empty list returns at once, with nothing tracked or redrawn.
        if (null != beans && beans.isEmpty()) return;
        for (int i = 0; i < beans.size(); i++) {
            FAQBean item = beans.get(i);
            if (i == position) {
                // Only the clicked row is reported, together with its question title.
                new ClickEventBuilder()
                        .withPageId(eventCategory)
                        .withPageName(eventName)
                        .withElementId("404001")
                        .withElementName("\u70b9\u51fb-\u8be6\u7ec6\u95ee\u9898\u7bad\u5934")
                        .put("question_title", item.getFaqQuesName())
                        .track2();
                item.setExtend(!item.isExtend());
            } else {
                item.setExtend(false);
            }
        }
        // A full redraw, because both the clicked row and a previously open row may have changed.
        adapter.notifyDataSetChanged();
    }
}
