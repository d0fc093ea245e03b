/*
 * Shows deposit history split into online and offline channels. initViews binds a view model,
 * marks the online tab as selected, enters the loading state and asks for the history. The view
 * model answers through onDataLoaded with a code, and that code decides which history fragments go
 * into the ViewPager and whether the navigator is shown; on failure it answers through onError.
 * Tab clicks move the pager and swap the tab styling, and a retry from either the error view or
 * onRetryClick repeats the load.
 */
package com.evdetec.finance.deposit.activity;

import app.common.CommonUtils;
import app.bank.common.net.AppUtils;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.fragment.app.FragmentPagerAdapter;

import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.common.widget.status.AppEmptyView;
import com.evdetec.common.widget.status.AppStatusView;
import com.evdetec.finance.R;
import com.evdetec.finance.deposit.fragment.DepositOfflineHistoryFragment;
import com.evdetec.finance.deposit.fragment.DepositOnlineHistoryFragment;

import app.analytics.event.ClickEventBuilder;
import app.arch.mvvm.binding.RecyclerBinder;
import app.arch.mvvm.binding.ViewCallback;
import app.ui.base.BaseStatusFragment;
import app.ui.ClickCallback;
import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;
import finance.deposit.viewmodel.DepositHistoryViewModel;

import java.util.ArrayList;
import java.util.List;

public class DepositHistoryActivity extends BaseAppActivity implements ViewCallback {
    @BindView(R.id.finance_history_navigator)
    public View mNavigator;

    @BindView(R.id.finance_offline_div)
    public View mOfflineDiv;

    @BindView(R.id.finance_offline_title)
    public TextView mOfflineTextView;

    @BindView(R.id.finance_online_div)
    public View mOnlineDiv;

    @BindView(R.id.finance_online_title)
    public TextView mOnlineTextView;

    @BindView(R.id.finance_history_viewpager)
    public ViewPager mViewPager;

    /**
     * Replaced with a new adapter each time showPages runs.
     */
    public HistoryPagerAdapter pagerAdapter;

    public DepositHistoryViewModel viewModel;

    /**
     * Launches this screen from any Context through the shared start helper; no extras are passed.
     */
    public static void start(Context context) {
        CommonUtils.startActivity(context, DepositHistoryActivity.class);
    }

    @Override
    public void onBindPresenter(ToolbarStyle toolbarStyle) {
        ((ToolbarStyler) toolbarStyle).setTitleRes(R.string.finance_deposit_history_title);
    }

    @Override
    public void initViews(View view) {
        setEventInfo("230", "Deposit_History_Page");
        // The view model is bound before loading starts. The loading state stays until
        // onDataLoaded or onError replaces it.
        this.viewModel = new ViewModelProvider(this).get(DepositHistoryViewModel.class);
        new RecyclerBinder(this).bind(this.viewModel);
        updateTabSelection();
        onLoad();
        this.viewModel.loadHistory();
    }

    @Override
    public void onStatusViewCreated(AppStatusView appStatusView) {
        // When the history is empty, the action button switches the main screen to tab index 1 and
        // closes this screen.
        appStatusView.getAppEmptyView().setEmptyClickListener(new ClickCallback() {
            @Override
            public void onClick(View view) {
                AppUtils.openMainTab(1);
                DepositHistoryActivity.this.finish();
            }
        });
        AppEmptyView appEmptyView = appStatusView.getAppEmptyView();
        appEmptyView.tipView.setText(R.string.finance_deposit_history_empty);
        appStatusView.getAppEmptyView().setEmptyTextRes(R.string.finance_deposit_history_empty_btn_value);
        // Retry repeats the same pair of calls as initViews: enter the loading state, then ask the
        // view model again.
        appStatusView.getAppErrorView().setRetryClickListener(view -> {
            onLoad();
            this.viewModel.loadHistory();
        });
    }

    public class HistoryPagerAdapter extends FragmentPagerAdapter {
        /**
         * Fixed for the adapter's life. A page's position equals its list index, so position 0 is
         * the first fragment added in onDataLoaded.
         */
        public List<BaseStatusFragment> pages;

        public HistoryPagerAdapter(List<BaseStatusFragment> list) {
            // Behavior value 1 is FragmentPagerAdapter's resume-only-current-fragment mode, so
            // only the visible page is resumed.
            super(DepositHistoryActivity.this.getSupportFragmentManager(), 1);
            this.pages = list;
        }

        @Override
        public int getCount() {
            return this.pages.size();
        }

        @Override
        public Fragment getItem(int i) {
            return this.pages.get(i);
        }
    }

    public void showPages(List<BaseStatusFragment> list) {
        this.pagerAdapter = new HistoryPagerAdapter(list);
        this.mViewPager.setAdapter(this.pagerAdapter);
    }

    /**
     * Puts the tabs in the online-selected state. 0 is View.VISIBLE and 8 is View.GONE, so only
     * the online underline shows. This runs both at start and from onOnlineClick.
     */
    public final void updateTabSelection() {
        this.mOnlineTextView.setSelected(true);
        this.mOnlineDiv.setVisibility(0);
        this.mOfflineTextView.setSelected(false);
        this.mOfflineDiv.setVisibility(8);
    }

    @Override
    public void onDataLoaded(Object o) {
        // Code 0 shows only the offline history and code 1 only the online history, both with the
        // navigator hidden. Code 2 shows both, with online at page 0 and offline at page 1, which
        // are the positions the tab clicks select. Any other code ends loading but sets no pages.
        Integer num = (Integer) o;
        onFinish();
        if (num.intValue() == 0) {
            this.mNavigator.setVisibility(8);
            ArrayList<BaseStatusFragment> arrayList = new ArrayList<>();
            arrayList.add(new DepositOfflineHistoryFragment());
            showPages(arrayList);
        } else if (num.intValue() == 1) {
            this.mNavigator.setVisibility(8);
            ArrayList<BaseStatusFragment> arrayList2 = new ArrayList<>();
            arrayList2.add(new DepositOnlineHistoryFragment());
            showPages(arrayList2);
        } else if (num.intValue() == 2) {
            this.mNavigator.setVisibility(0);
            ArrayList<BaseStatusFragment> arrayList3 = new ArrayList<>();
            arrayList3.add(new DepositOnlineHistoryFragment());
            arrayList3.add(new DepositOfflineHistoryFragment());
            showPages(arrayList3);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The click event is sent after the default back handling has already run.
        new ClickEventBuilder().withPageId(this.eventCategory).withPageName(this.eventName).withElementId("230003").withElementName("back_button").track2();
    }

    @OnClick
    public void onOfflineClick() {
        // Page 1 exists only in the two-page layout built for code 2.
        this.mViewPager.setCurrentItem(1);
        this.mOnlineTextView.setSelected(false);
        this.mOnlineDiv.setVisibility(8);
        this.mOfflineTextView.setSelected(true);
        this.mOfflineDiv.setVisibility(0);
        new ClickEventBuilder().withPageId(this.eventCategory).withPageName(this.eventName).withElementId("230001").withElementName("off-line_channel_button").track2();
    }

    @OnClick
    public void onOnlineClick() {
        this.mViewPager.setCurrentItem(0);
        updateTabSelection();
        new ClickEventBuilder().withPageId(this.eventCategory).withPageName(this.eventName).withElementId("230002").withElementName("on-line_channel_button").track2();
    }

    @Override
    public void onRetryClick(View view) {
        onLoad();
        this.viewModel.loadHistory();
    }

    /**
     * An error only leaves the loading state; the message is not shown.
     */
    @Override
    public void onError(String str) {
        onCancel2();
    }

    @Override
    public int getLayoutId() {
        return R.layout.finance_activity_deposit_histroy_layout;
    }
}
