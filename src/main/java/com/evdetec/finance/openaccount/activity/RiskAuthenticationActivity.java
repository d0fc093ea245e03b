/*
 * Waits for the face-authentication result while showing a countdown, then routes the user on.
 * initViews binds a RiskAuthViewModel to this activity as its ViewCallback through RecyclerBinder,
 * starts the countdown and calls loadFaceAuth. onDataLoaded, onError and onRetryClick are the
 * callbacks that end or restart that wait. The countdown's Disposable lives in countdownDisposable
 * and is disposed on error, on restart and in onDestroy.
 */
package com.evdetec.finance.openaccount.activity;

import app.common.CommonUtils;
import core.util.AppContext;
import app.bank.common.net.AppUtils;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;


import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.finance.R;
import com.evdetec.finance.openaccount.bean.RiskAuthenicationBean;

import app.arch.mvvm.binding.ViewCallback;
import app.arch.mvvm.binding.RecyclerBinder;
import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;
import app.finance.base.Placeholder;
import app.viewmodel2.RiskAuthViewModel;
import app.rx.bind.RxBus;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class RiskAuthenticationActivity extends BaseAppActivity implements ViewCallback {

    @BindView(R.id.finance_loading_time)
    public TextView mTimeView;

    public RiskAuthViewModel riskPresenter;

    private static final int LAYOUT_RES_ID = R.layout.finance_activity_face_authentication_layout;

    @Override
    public int getLayoutId() {
        return LAYOUT_RES_ID;
    }

    @Override
    public void onBindPresenter(final ToolbarStyle toolBarCompt) {
        ((ToolbarStyler) toolBarCompt).setTitleRes(R.string.finance_open_account_opening_progress);
    }

    public static void start(Context context) {
        CommonUtils.startActivity(context, RiskAuthenticationActivity.class);
    }

    @Override
    public void initViews(View root) {
        riskPresenter = new RiskAuthViewModel();
        new RecyclerBinder(this).bind(riskPresenter);
        startCountdown();
        riskPresenter.loadFaceAuth();
    }

    public Disposable countdownDisposable;

    public final void startCountdown() {
        // Disposes any previous timer first, so a retry never leaves two timers writing the same
        // view.
        Disposable d = countdownDisposable;
        if (d != null) {
            d.dispose();
        }
        // Each tick makes the time view visible and shows the tick value formatted with
        // finance_time.
        Consumer<Long> callback = time -> {
            mTimeView.setVisibility(View.VISIBLE);
            mTimeView.setText(app.init.tracking.AppUtils.getFormattedString(R.string.finance_time, time));
        };
        countdownDisposable = AppContext.countdown(15, 1, TimeUnit.SECONDS, this, callback);
    }

    @Override
    public void onDataLoaded(Object data) {
        // Finishes before routing. When launchProcessByStatus returns false, it starts the result
        // screen with a StatusResultBean built from the status and message, and posts a
        // Placeholder with that status on RxBus.
        RiskAuthenicationBean bean = (RiskAuthenicationBean) data;
        finish();
        if (!OpenAccountProcessActivity.launchProcessByStatus(this, bean.getStatus())) {
            OpenAccountResultActivity.start(this, AppUtils.buildStatusResult(bean.getStatus(), bean.getMsg()));
            RxBus.post(new Placeholder(bean.getStatus()));
        }
    }

    @Override
    public void onDestroy() {
        Disposable d = countdownDisposable;
        if (d != null) {
            d.dispose();
            countdownDisposable = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRetryClick(View retry) {
        // Restarts the whole wait: onLoad, a fresh countdown and a new loadFaceAuth call.
        onLoad();
        startCountdown();
        riskPresenter.loadFaceAuth();
    }

    @Override
    public void onError(String msg) {
        // The timer is stopped before onCancel2 so it no longer updates the time view.
        Disposable d = countdownDisposable;
        if (d != null) {
            d.dispose();
            countdownDisposable = null;
        }
        onCancel2();
    }
}
