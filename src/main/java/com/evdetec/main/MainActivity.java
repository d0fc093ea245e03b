package com.evdetec.main;

import app.common.CommonUtils;
import core.util.AppContext;
import app.bank.common.net.AppUtils;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;


import com.melsaria.common.widget.NestRadioGroup;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.finance.deposit.fragment.DepositFragment;
import com.evdetec.home.main.fragment.HomeFragment;
import com.evdetec.personal.fragment.PersonalFragment;
import com.facebook.applinks.AppLinkData;

import app.analytics.event.ClickEventBuilder;
import app.config.ConfigManager;
import app.init.ActivityTracker;
import app.main.nav.MainPageNavCallback;
import app.transfer.virtualaccount.VirtualAccountChecker;
import app.ui.toolbar.ToolbarConfig;

import java.util.ArrayList;

/**
 * Hosts the three bottom-tab pages in a pager that only the tab group can move. It is reachable by
 * this route path, and its "tab" and "deposit" extras are injected into the fields below.
 */
@Route(path = "/main/BNCMainActivity")
public class MainActivity extends BaseAppActivity implements NestRadioGroup.OnTabCheckedListener {

    @BindView(R.id.main_pager)
    public ViewPager2 mainPager;
    @BindView(R.id.main_tabs)
    public NestRadioGroup mainTabs;

    /**
     * Tab position last handled by onTabChecked. It starts at 0, the default page.
     */
    public int currentTab;
    /**
     * Fragments created by the adapter, keyed by pager position. Positions not yet built have no
     * entry.
     */
    public SparseArray<Fragment> fragments;

    @Autowired(name = "tab")
    public int tabIndex;
    @Autowired(name = "deposit")
    public boolean depositFlag;

    /**
     * A null activity throws NullPointerException. Any Throwable from the fetch is printed and
     * swallowed. A null result or a null target URI opens nothing.
     */
    public static void fetchDeferredAppLink(MainActivity mainActivity) {
        if (mainActivity == null) {
            throw null;
        }
        try {
            AppLinkData.fetchDeferredAppLinkData(mainActivity, appLinkData -> {
                if (appLinkData == null) return;
                Uri uri = appLinkData.getTargetUri();
                if (uri != null) {
                    AppUtils.openUri(mainActivity, uri);
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_activity;
    }

    @Override
    public void configureOptions(ToolbarConfig opts) {
        opts.toolbarEnabled = false;
        opts.statusBarPadding = false;
    }

    @Override
    public void initViews(View rootView) {
        ConfigManager.getInstance().loadConfig();
        UpdateUtil.checkUpdate();
        // The check stops a second registration if initViews runs again. onDestroy removes the
        // listener.
        if (!ActivityTracker.resumeListeners.contains(this.activityCallback)) {
            ActivityTracker.resumeListeners.add(this.activityCallback);
        }
        fragments = new SparseArray<>();
        FragmentStateAdapter adapter = new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                // Position 1 is deposit and 2 is personal. Every other position, including 0, gets
                // a home page.
                Fragment fragment;
                if (position == 1) {
                    DepositFragment depositFragment = new DepositFragment();
                    depositFragment.pendingScroll = MainActivity.this.depositFlag;
                    // The scroll request is consumed once, so a page rebuilt later does not scroll
                    // again.
                    MainActivity.this.depositFlag = false;
                    fragment = depositFragment;
                } else if (position != 2) {
                    fragment = new HomeFragment();
                } else {
                    fragment = new PersonalFragment();
                }
                fragments.put(position, fragment);
                return fragment;
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        };
        // Swiping is off, so pages change only through the tabs.
        mainPager.setUserInputEnabled(false);
        mainPager.setAdapter(adapter);
        // registers a page-change callback on the pager's callback list
        mainPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // onTabChecked ignores a tab equal to currentTab and moves the pager only when it
                // differs. This keeps the two listeners from feeding each other.
                mainTabs.checkPosition(position);
            }
        });
        if (mainTabs.onTabCheckedListeners == null) {
            mainTabs.onTabCheckedListeners = new ArrayList<>();
        }
        mainTabs.onTabCheckedListeners.add(this);
        // 0 is already the default page, so only a positive index is applied.
        if (tabIndex > 0) {
            mainTabs.checkPosition(tabIndex);
        }
        Uri deeplinkUri = app.init.tracking.AppUtils.deeplinkUri;
        // The holder is cleared so the same deep link is not handled twice.
        app.init.tracking.AppUtils.deeplinkUri = null;
        if (deeplinkUri != null) {
            AppUtils.navigateToUri(this, deeplinkUri, null, new MainPageNavCallback(this));
        } else {
            // A deferred app link is looked up only when no direct deep link was waiting.
            MainActivity.fetchDeferredAppLink(this);
        }
    }

    /**
     * Runs on every activity resume while registered, from initViews until onDestroy.
     */
    public final ActivityTracker.ResumeListener activityCallback = VirtualAccountChecker::checkClipboardForAccount;

    @Override
    public void onCreate(Bundle bundle) {
        AppContext.beginTrace(this, "onCreate", MainActivity.class);
        super.onCreate(bundle);
        AppContext.endTrace();
    }

    @Override
    public void onDestroy() {
        if (ActivityTracker.resumeListeners.contains(this.activityCallback)) {
            ActivityTracker.resumeListeners.remove(this.activityCallback);
        }
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before inject, because the injector reads the extras from
        // getIntent().
        setIntent(intent);
        ARouter.getInstance().inject(this);
        // Nothing happens when the requested tab is already showing, even if "deposit" was set.
        if (this.tabIndex != this.currentTab) {
            mainTabs.checkPosition(this.tabIndex);
            // Only the deposit tab takes the scroll flag, and only if its fragment is already
            // stored. Otherwise createFragment consumes depositFlag when that page is built.
            if (this.tabIndex >= fragments.size() || this.tabIndex != 1) return;
            Fragment fragment = fragments.get(this.tabIndex);
            if (fragment instanceof DepositFragment) {
                ((DepositFragment) fragment).pendingScroll = this.depositFlag;
                this.depositFlag = false;
            }
        }
    }

    @Override
    public void onPause() {
        AppContext.beginTrace(this, "onPause", MainActivity.class);
        super.onPause();
        AppContext.endTrace();
    }

    @Override
    public void onResume() {
        AppContext.beginTrace(this, "onResume", MainActivity.class);
        super.onResume();
        AppContext.endTrace();
    }

    @Override
    public void onStart() {
        AppContext.beginTrace(this, "onStart", MainActivity.class);
        super.onStart();
        AppContext.endTrace();
    }

    @Override
    public void onStop() {
        AppContext.beginTrace(this, "onStop", MainActivity.class);
        super.onStop();
        AppContext.endTrace();
    }

    @Override
    public void onTabChecked(int rbId, NestRadioGroup parentGroup, View childView, Checkable checkable) {
        // Null, unchecked and already-current tabs are ignored.
        if (checkable == null || !checkable.isChecked() || rbId == currentTab) {
            return;
        }
        currentTab = rbId;
        // tabIndex is kept equal to currentTab, so a later intent for the same tab is skipped in
        // onNewIntent.
        tabIndex = rbId;
        ClickEventBuilder event = (ClickEventBuilder) CommonUtils.newClickEvent("110");
        event.withPageName("Button_Guide");
        if (currentTab == 1) {
            event.withElementId("110001");
            event.withElementName("Home");
        } else if (currentTab == 2) {
            event.withElementId("110002");
            event.withElementName("Deposit");
        } else {
            event.withElementId("110003");
            event.withElementName("Profile");
        }
        event.track2();
        // The pager is moved only when it is not already on the tab.
        if (currentTab != mainPager.getCurrentItem()) {
            mainPager.setCurrentItem(currentTab, false);
        }
    }

}
