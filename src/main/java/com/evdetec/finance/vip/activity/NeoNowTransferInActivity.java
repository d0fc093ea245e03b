/*
 * Shows a two-tab pager for adding funds: tab 0 is a TransferInPeerFragment, and tab 1 is a
 * VATopUpFragment created with "show_neo" set to false. Accounts load through
 * AccountListViewModel. Each accountInfo value is pushed into the current peer fragment, and the
 * pager switches to tab 1 when there is no positive clear balance. The peerFragment field is
 * shared by initViews, the pager adapter and onAccountInfo, so it is assigned before the adapter
 * builds any page. RxBus subscriptions bound to this activity reload the accounts on
 * MigrateAccountEvent and close the screen on TransferEvent.
 */
package com.evdetec.finance.vip.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cyvotix.business.account.bean.AccountInfo;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.finance.R;
import com.evdetec.finance.export.bean.MigrateAccountEvent;
import com.evdetec.finance.export.bean.TransferEvent;
import com.evdetec.finance.transfer.fragment.VATopUpFragment;
import com.evdetec.finance.vip.fragment.TransferInPeerFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.analytics.event.ClickEventBuilder;
import app.rx.bind.RxRequest;
import app.rx.bind.RxBus;
import app.router.annotation.ServiceRoute;
import app.ui2.TabStyleListener;
import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;
import f.i.b.n.viewmodel.AccountListViewModel;
import app.arch.mvvm.binding.RecyclerBinder;

@ServiceRoute
@Route(path = "/finance/NeoNowTransferInActivity")
public class NeoNowTransferInActivity extends BaseAppActivity {

    @BindView(R.id.tab_layout) public TabLayout mTabLayout;
    @BindView(R.id.pager) public ViewPager2 mPager;
    public FragmentStateAdapter pagerAdapter = null;

    /**
     * The peer fragment is held here so onAccountInfo can push the loaded account into it.
     * createFragment stores each new instance it makes for position 0 here.
     */
    public TransferInPeerFragment peerFragment;
    public AccountListViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.finance_activity_neo_now_transfer_in;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        new ClickEventBuilder()
                .withPageId(eventCategory)
                .withPageName(eventName)
                .withElementId("242009")
                .withElementName("back_button")
                .track2();
    }

    @Override
    public void onBindPresenter(ToolbarStyle style) {
        ToolbarStyler presenter = (ToolbarStyler) style;
        presenter.setTitleRes(R.string.finance_add_fund);
    }

    @Override
    public void initViews(View rootView) {
        setEventInfo("242", "Neo_Now_Add_Fund_Page");

        new TabStyleListener(mTabLayout);
        // After a restore, the fragment manager may already hold a peer fragment, and reusing it
        // keeps its defaultAccount. Otherwise a new, unattached instance is used, so peerFragment
        // is never null when the adapter or onAccountInfo reads it.
        peerFragment = findRestoredPeerFragment();
        pagerAdapter = new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                // Any position other than 1 builds a peer fragment.
                if (position == 1) {
                    Fragment fragment = new VATopUpFragment();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("show_neo", false);
                    fragment.setArguments(bundle);
                    return fragment;
                } else {
                    TransferInPeerFragment fragment = new TransferInPeerFragment();
                    // The account is copied from the previous peerFragment, so a recreated page
                    // keeps the loaded account. The field is then replaced, so later onAccountInfo
                    // calls update the page that is actually shown.
                    fragment.defaultAccount = peerFragment.defaultAccount;
                    peerFragment = fragment;
                    return fragment;
                }
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        };
        mPager.setAdapter(pagerAdapter);
        new TabLayoutMediator(mTabLayout, mPager, (tab, position) -> {
            switch (position) {
                // default falls through to case 0, so any unexpected position gets the peer tab's
                // title.
                default:
                case 0:
                    tab.setText(R.string.finance_neo_now_transfer_in_peer);
                    break;
                case 1:
                    tab.setText(R.string.finance_neo_now_transfer_in_other);
                    break;
            }
        }).attach();
        // This fires a tracking event on every page selection, including programmatic ones such as
        // the setCurrentItem(1) call in onAccountInfo.
        mPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (position == 1) {
                    new ClickEventBuilder()
                            .withPageId(eventCategory)
                            .withPageName(eventName)
                            .withElementId("242010")
                            .withElementName("VA Code tab")
                            .track2();
                } else {
                    new ClickEventBuilder()
                            .withPageId(eventCategory)
                            .withPageName(eventName)
                            .withElementId("242001")
                            .withElementName("from_bnc_tab")
                            .track2();
                }
            }
        });

        viewModel = new ViewModelProvider(this).get(AccountListViewModel.class);
        new RecyclerBinder(this).bind(viewModel);
        // Using this activity as the lifecycle owner means onAccountInfo is only called while the
        // activity is active.
        viewModel.accountInfo.observe(this, this::onAccountInfo);
        viewModel.loadAccounts(true);

        RxRequest migrateSubscription = RxBus.ofType(MigrateAccountEvent.class);
        migrateSubscription.bindActivity(this);
        // A MigrateAccountEvent reloads the account list, which leads to onAccountInfo running
        // again.
        migrateSubscription.subscribe(accountEvent -> {
            viewModel.loadAccounts(true);
        });
        RxRequest transferSubscription = RxBus.ofType(TransferEvent.class);
        transferSubscription.bindActivity(this);
        // A TransferEvent closes this screen.
        transferSubscription.subscribe(event -> {
            finish();
        });
    }

    /**
     * A null account, or one whose clearBalance is 0 or below, selects the VA top-up tab; for
     * example, a balance of 0 switches tabs, while 50 stays on the peer tab. The account is stored
     * on the fragment before showAccount is called, so a page recreated later copies it, even when
     * it is null.
     */
    public final void onAccountInfo(AccountInfo accountInfo) {
        // Without a usable balance, open the VA top-up tab
        if(accountInfo == null || accountInfo.clearBalance <= 0) {
            mPager.setCurrentItem(1);
        }
        peerFragment.defaultAccount = accountInfo;
        peerFragment.showAccount(accountInfo);
    }

    /**
     * Returns the first TransferInPeerFragment held by the fragment manager. If there is none, it
     * returns a new instance that is not in the pager.
     */
    private TransferInPeerFragment findRestoredPeerFragment() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TransferInPeerFragment) {
                return (TransferInPeerFragment) fragment;
            }
        }
        return new TransferInPeerFragment();
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, NeoNowTransferInActivity.class));
    }
}
