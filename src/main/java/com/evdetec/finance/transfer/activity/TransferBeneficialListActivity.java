/*
 * Shows the user's saved beneficiaries in a swipeable, paged list. A tap either returns the chosen
 * beneficiary to the caller or opens a transfer to it. initViews sets up a swipe-to-delete menu,
 * the adapter, a load-more helper that reports back through onPageReset and onPageAdded, and a
 * BeneficiaryViewModel. The view model's list LiveData feeds onListLoaded, and its
 * deletedBeneficiary LiveData feeds onDeleteSuccess, so a deleted row leaves the list only after
 * the server request reports back. The mode extra decides both the tap behaviour and the analytics
 * params.
 */
package com.evdetec.finance.transfer.activity;

import framework.mvvm.core.BaseModel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.melsaria.common.widget.refresh.AppSmartRefreshLayout;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.common.bean.ListResult;
import com.evdetec.finance.R;
import com.evdetec.finance.transfer.bean.BeneficiaryBean;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import app.analytics.event.ClickEventBuilder;
import app.common.CommonUtils;
import app.http.HttpClient;
import app.http.request.RequestBuilder;
import app.refresh.recycler.LoadMoreHelper;
import app.refresh.recycler.PageListener;
import app.refresh.recycler.RecyclerConfig;
import app.refresh.recycler.RefreshHelper;
import app.rx.bind.RxBus;
import finance.transfer.adapter.TransferHomeAdapter;
import app.transfer.contact.BeneficiaryViewModel;
import app.transfer.contact.DeleteBeneficiaryCallback;
import app.transfer.items.PlaceholderItem;
import app.transfer.request.TransferLimitRequest;
import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;
import app.arch.mvvm.binding.RecyclerBinder;

import java.util.HashMap;
import java.util.Map;

public class TransferBeneficialListActivity extends BaseAppActivity implements PageListener {

    /**
     * Stores mode under extra_mode and uses type as the request code, so the caller's
     * onActivityResult sees that code. A mode of 0 makes a tap open a transfer screen instead of
     * returning a result.
     */
    public static void startForResult(Activity activity, int mode, int type) {
        Intent intent = new Intent(activity, TransferBeneficialListActivity.class);
        intent.putExtra("extra_mode", mode);
        activity.startActivityForResult(intent, type);
    }

    @BindView(R.id.refresh_layout)
    public AppSmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    public SwipeRecyclerView mRvBeneficial;
    @BindView(R.id.empty_layout)
    public View emptyView;

    public TransferHomeAdapter adapter;
    public BeneficiaryViewModel viewModel;
    public LoadMoreHelper presenter;
    /**
     * Read from extra_mode in initViews, and 0 when the extra is absent. Any non-zero value turns
     * item taps into a returned result.
     */
    public int mode;
    /**
     * The same size goes to the load-more helper and to every loadPage call, so both use one page
     * size.
     */
    public int pageSize = 10;

    @Override
    public int getLayoutId() {
        return R.layout.finance_activity_transfer_beneficial;
    }

    @Override
    public void onBindPresenter(ToolbarStyle toolbarStyle) {
        ToolbarStyler toolbarStyler = (ToolbarStyler) toolbarStyle;
        toolbarStyler.setTitleRes(R.string.finance_transfer_beneficial);
    }

    @Override
    public Map<String, Object> getEventParams() {
        Map<String, Object> map = new HashMap<>();
        // Only modes 1 to 3 add a transaction_type. Any other mode, including 0, yields an empty
        // map.
        if (mode == 1) {
            map.put("transaction_type", "transfer");
        } else if (mode == 2) {
            map.put("transaction_type", "VA payment");
        } else if (mode == 3) {
            map.put("transaction_type", "neo now transfer out");
        }
        return map;
    }

    @Override
    public void initViews(View root) {
        // Read first so that getEventParams and the tap handler below see the caller's mode.
        mode = getIntent().getIntExtra("extra_mode", 0);

        setEventInfo("302", "Beneficiary_List_Page");

        mRvBeneficial.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        SwipeMenuCreator swipeMenuCreator = new BeneficiarySwipeMenuCreator(getBaseContext());
        mRvBeneficial.setSwipeMenuCreator(swipeMenuCreator);
        OnItemMenuClickListener swipeItemClickListener = new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                menuBridge.closeMenu();
                // The bean itself is handed to DeleteBeneficiaryCallback so the same object can
                // come back to onDeleteSuccess.
                BeneficiaryBean deleteItem = (BeneficiaryBean) adapter.getItem(adapterPosition);

                // delete the beneficiary on the server, the callback updates the view model
                viewModel.showLoading();
                BaseModel repository = (TransferLimitRequest) viewModel.repository;
                int frequentContactsId = deleteItem.getFrequentContactsId();
                DeleteBeneficiaryCallback callback = new DeleteBeneficiaryCallback(viewModel, deleteItem);
                RequestBuilder request = HttpClient.request("app/private/user/beneficiary/account/delete");
                request.params.put("frequent_contacts_id", frequentContactsId);
                // The enqueued call is registered with the repository, and
                // DeleteBeneficiaryCallback receives the response. The row stays on screen until
                // deletedBeneficiary reports the bean.
                repository.addRequest(request.enqueue(callback));
            }
        };
        mRvBeneficial.setOnItemMenuClickListener(swipeItemClickListener);

        adapter = new TransferHomeAdapter();
        adapter.setHeaderFooterEmpty(false, false);
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                BeneficiaryBean bean = (BeneficiaryBean) adapter.getItem(position);
                // In pick mode the bean goes back under beneficiary_info with RESULT_OK and the
                // screen closes. The return skips the navigation below.
                if (mode != 0) {
                    Intent data = new Intent();
                    data.putExtra("beneficiary_info", bean);
                    setResult(Activity.RESULT_OK, data);
                    finish();
                    return;
                }

                // Receiver account type 2 opens the phone-number transfer with the stored account.
                // Any other type opens the account transfer prefilled from the bean.
                if (bean.getReceiverAccountType() == 2) {
                    PhoneTransferActivity.start(TransferBeneficialListActivity.this, bean.getReceiverAccount());
                } else {
                    TransferActivity.startWithBeneficiary(TransferBeneficialListActivity.this, bean);
                }
            }
        });
        mRvBeneficial.setAdapter(adapter);

        //presenter
        RefreshHelper refreshHelper = new RecyclerConfig(mRefreshLayout)
                .setAdapter(adapter)
                .createLoadMore(pageSize);
        refreshHelper.setStatusView(statusView);
        // The cast relies on createLoadMore returning a LoadMoreHelper. The listener is set here,
        // before any load is requested, so page requests reach this activity.
        presenter = (LoadMoreHelper) refreshHelper;
        presenter.pageListener = this;

        //ViewModel
        viewModel = new ViewModelProvider(this).get(BeneficiaryViewModel.class);
        RecyclerBinder binder = new RecyclerBinder(this);
        binder.refreshHelper = presenter;
        binder.bind(viewModel);
        // Both observers are tied to this activity's lifecycle, so LiveData stops delivering
        // results once it is destroyed.
        viewModel.getLiveData().observe(this, this::onListLoaded);
        viewModel.deletedBeneficiary.observe(this, this::onDeleteSuccess);

        //load
        presenter.autoRefresh(true);
    }

    public final void onDeleteSuccess(BeneficiaryBean bean) {
        // indexOf uses the bean's equals, so the bean reported by the view model must match the
        // one in the list. The row is removed first, then a PlaceholderItem is posted on RxBus and
        // a toast is shown.
        int index = adapter.getData().indexOf(bean);
        adapter.remove(index);
        RxBus.post(new PlaceholderItem());
        showToast(R.string.finance_common_delete_success);
    }

    public final void onListLoaded(ListResult<BeneficiaryBean> listResult) {
        // hasMore is passed negated, so a result with hasMore false tells the helper that no
        // further page follows.
        presenter.handleData(listResult.list, !listResult.hasMore);
    }

    @Override
    public void onPageReset(int page) {
        // A reset puts the view model back at page 1 before loading. onPageAdded does not touch
        // page and just loads again.
        viewModel.page = 1;
        viewModel.loadPage(pageSize);
    }

    @Override
    public void onPageAdded(int page) {
        viewModel.loadPage(pageSize);
    }

    @Override
    public View getEmptyView(Context context, ViewGroup parent) {
        // Returns the bound empty layout whatever context and parent are given, so the same view
        // instance is handed back each time.
        return emptyView;
    }

    @Override
    public void onBackPressed() {
        // Logs the back tap under page 302 and element 302002 before handing over to the default
        // back handling.
        ClickEventBuilder eventBuilder = (ClickEventBuilder) CommonUtils.newClickEvent("302");
        ClickEventBuilder builder = eventBuilder.withPageName("Beneficiary_List_Page");
        builder.withElementId("302002").withElementName("back_button").track2();
        super.onBackPressed();
    }

    public static class BeneficiarySwipeMenuCreator implements SwipeMenuCreator {
        public Context context;

        public BeneficiarySwipeMenuCreator(Context context) {
            this.context = context;
        }

        /**
         * Every row gets one red delete item on the right, 80dp wide and as tall as the row.
         */
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // Converts 80 dp to pixels: density 2.75 gives 220 px. The int cast drops fractions,
            // so 80 × 1.33 = 106.4 becomes 106.
            int width = (int) (80 * context.getResources().getDisplayMetrics().density);
            SwipeMenuItem deleteItem = new SwipeMenuItem(context)
                    .setBackgroundColorResource(R.color.common_red)
                    .setText(R.string.finance_transfer_delete)
                    .setTextColor(0xFFFFFFFF)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);
        }
    }
}
