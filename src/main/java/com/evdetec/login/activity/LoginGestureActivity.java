/*
 * Runs the gesture-pattern login screen for a remembered phone number. On setup it shows the
 * formatted phone and asks the server whether gesture login is valid for that number. It then
 * reacts through observers on the PhoneViewModel's LiveData, which route to login success, error
 * feedback, dialogs or the password screen. Each completed pattern becomes a string of cell
 * indexes that is encoded and posted with the phone to the gesture login endpoint. The error
 * handlers share one pending reset timer, which is cancelled when the gesture is cleared or the
 * screen is destroyed, and a LoginSuccessEvent from the bus finishes the screen.
 */
package com.evdetec.login.activity;

import core.util.AppContext;
import app.bank.common.net.AppUtils;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.cyvotix.common.view.GestureLockView;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.login.R;
import com.evdetec.login.R2;
import com.evdetec.login.export.entity.LoginConfig;
import com.evdetec.login.export.entity.UserInfo;
import com.evdetec.login.export.event.LoginSuccessEvent;

import app.analytics.event.ClickEventBuilder;
import app.login.ui.GestureClearListener;
import app.login.ui.GestureDismissListener;
import app.login.ui.GestureLogoutListener;
import app.login.viewmodel.PhoneBindCallback;
import app.login.viewmodel.OtpCallback;
import app.login.viewmodel.PhoneViewModel;
import app.storage.MmkvStore;
import app.ui.toolbar.ToolbarConfig;
import app.ui.toolbar.ToolbarStyler;

import app.rx.bind.RxBus;
import app.rx.bind.RxRequest;
import app.http.HttpClient;
import app.http.request.RequestBuilder;

import app.arch.mvvm.binding.RecyclerBinder;
import app.widget.dialog.SimpleDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/login/LoginGestureActivity")
public class LoginGestureActivity extends BaseAppActivity<ToolbarStyler> implements GestureLockView.OnGestureListener {

    @BindView(R2.id.lock_view)
    public GestureLockView mGesturePsw;

    @BindView(R2.id.tv_phone)
    public TextView mTvPhone;
    @BindView(R2.id.tv_error)
    public TextView mTvError;

    /**
     * Filled from the "key_login_config" extra. It is null when that extra is absent, so initViews
     * swaps in a default before anything reads it.
     */
    @Autowired(name = "key_login_config")
    public LoginConfig config;

    /**
     * Filled from "key_phone", which start sets to the stored last login phone or an empty string.
     * Both server requests send it as phoneNumber.
     */
    @Autowired(name = "key_phone")
    public String phone;

    public PhoneViewModel viewModel;

    /**
     * Handle of the pending 1500 ms view reset. Each new error disposes the old one first, so at
     * most one reset is queued, and onGestureCleared and onDestroy dispose it.
     */
    public Disposable timerDisposable;

    // 清除手势状态，然后跳转到密码界面
    public static void resetGestureAndLogin(LoginGestureActivity activity) {
        // Writing 0 clears the stored gesture state before the password screen opens.
        // onGestureExpired repeats the same three steps.
        MmkvStore.putInt("userinfo_gesture_state", 0);
        LoginPswActivity.start(activity, activity.config);
        activity.finish();
    }

    /**
     * Needs no activity reference from the caller. The phone is read from storage rather than
     * passed in.
     */
    public static void start(LoginConfig config) {
        Intent intent = new Intent(AppContext.context, LoginGestureActivity.class);
        intent.putExtra("key_login_config", config);
        // the last phone that logged in, as the login service passes it
        intent.putExtra("key_phone", MmkvStore.getString("last_login_phone", ""));
        // The intent is started from the application context, and Android requires
        // FLAG_ACTIVITY_NEW_TASK when starting an activity outside an activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_activity_gesture_login;
    }

    @Override
    public void configureOptions(ToolbarConfig<ToolbarStyler> builder) {
        builder.toolbarEnabled = false;
    }

    @Override
    public void initViews(View view) {
        // Sets the analytics page id and name that the click events below read back through
        // eventCategory and eventName.
        setEventInfo("660", "Gesture_Login_Page");
        if (config == null) {
            config = new LoginConfig();
        }
        // 赋值手机号
        mTvPhone.setText(app.init.tracking.AppUtils.getFormattedString(R.string.common_phone_prefix_concat, AppUtils.maskMiddleDigits(phone)));

        // The view model is scoped to this activity, so both request callbacks and all the
        // observers below share one instance.
        viewModel = new ViewModelProvider(this).get(PhoneViewModel.class);
        new RecyclerBinder(this).bind(viewModel);
        mGesturePsw.listeners.add(this);
        // Check ValidGesture
        AppUtils.showLoadingDialog();
        OtpCallback validCallback = new OtpCallback(viewModel);
        RequestBuilder validRequest = HttpClient.request("app/public/phone/gesture/login/valid");
        validRequest.params.put("phoneNumber", phone);
        validRequest.enqueue(validCallback);
        // 登录成功事件注册
        RxRequest subscription = RxBus.ofType(LoginSuccessEvent.class);
        subscription.bindActivity(this);
        subscription.subscribe(event -> {
            AndroidSchedulers.mainThread().scheduleDirect(this::finish);
        });
        // Each LiveData below maps one outcome to a reaction. Observing with this activity as
        // owner stops delivery once it is destroyed.
        viewModel.userLiveData.observe(this, this::onLoginSuccess);
        viewModel.errorMessage.observe(this, this::onGestureError);

        viewModel.otherDeviceEvent.observe(this, str -> showOtherDeviceDialog());
        viewModel.lockError.observe(this, str -> showExpiredDialog());
        // A done signal clears the stored gesture state and falls back to the password screen.
        viewModel.requestDone.observe(this, this::onGestureExpired);

        viewModel.userError.observe(this, this::showErrorAndReset);
        viewModel.loginError.observe(this, str -> showErrorLimitDialog());
    }

    public void onLoginSuccess(UserInfo user) {
        AppUtils.onLoginSuccess(this, user, config, eventCategory);
    }

    // 按选择的登录方式跳转到密码界面或OTP界面。
    public final void jumpToLoginType(int loginType) {
        // Called from the more-options dialog. A type of 1 opens password login and any other
        // value opens OTP login, so 2 leads to OTP. The screen finishes in both cases.
        if (loginType == 1) {
            LoginPswActivity.start(this, config);
        } else {
            LoginOtpActivity.start(this, config);
        }
        finish();
    }

    /**
     * Ignores the message text and only puts the lock view into its error state.
     */
    public void onGestureError(String errLimit) {
        mGesturePsw.lockError();
    }

    public void onGestureExpired(Boolean done) {
        // 清除状态，然后跳转到密码界面
        MmkvStore.putInt("userinfo_gesture_state", 0);
        LoginPswActivity.start(this, config);
        finish();
    }

    /**
     * Run by the timer 1500 ms after an error. It empties the error text and calls lockError on
     * the lock view.
     */
    public final void resetGestureView() {
        mTvError.setText("");
        mGesturePsw.lockError();
    }

    /**
     * Shows the message with the lock view in mode 1, cancels any earlier pending reset, then
     * queues a new one. For example, two errors 1 s apart reset the view once, 1.5 s after the
     * second.
     */
    public final void showErrorAndReset(String string) {
        mTvError.setText(string);
        mGesturePsw.setViewMode(1);
        if (timerDisposable != null) {
            disposeTimer(timerDisposable);
        }
        timerDisposable = AndroidSchedulers.mainThread().scheduleDirect(this::resetGestureView, 1500, TimeUnit.MILLISECONDS);
    }

    /**
     * Non-cancelable confirm dialog with two buttons, whose clicks go to a GestureClearListener
     * that holds this activity.
     */
    public final void showExpiredDialog() {
        SimpleDialog.ConfirmDialogBuilder builder = new SimpleDialog.ConfirmDialogBuilder(this);
        builder.title = getString(R.string.common_tips);
        builder.message = getString(R.string.login_gesture_psw_expire);
        builder.positiveText = getString(R.string.common_ok);
        builder.negativeText = getString(R.string.login_gesture_psw_continue);
        builder.dialogType = 5;
        builder.cancelable = false;
        builder.canceledOnTouchOutside = false;
        builder.listener = new GestureClearListener(this);

        builder.build().show();
    }

    /**
     * Uses the same mode and reset timer as showErrorAndReset but sets no error text. It then
     * opens a non-cancelable dialog whose single button goes to GestureLogoutListener.
     */
    public final void showErrorLimitDialog() {
        mGesturePsw.setViewMode(1);
        if (timerDisposable != null) {
            disposeTimer(timerDisposable);
        }
        timerDisposable = AndroidSchedulers.mainThread().scheduleDirect(this::resetGestureView, 1500, TimeUnit.MILLISECONDS);

        SimpleDialog.ConfirmDialogBuilder builder = new SimpleDialog.ConfirmDialogBuilder(this);
        builder.title = getString(R.string.login_gesture_psw_lock);
        builder.message = getString(R.string.login_gesture_psw_error_limit);
        builder.positiveText = getString(R.string.common_ok);
        builder.dialogType = 5;
        builder.cancelable = false;
        builder.canceledOnTouchOutside = false;
        builder.listener = new GestureLogoutListener(this);

        builder.build().show();
    }

    /**
     * Non-cancelable single-button notice shown for otherDeviceEvent and dismissed through
     * GestureDismissListener.
     */
    public final void showOtherDeviceDialog() {
        SimpleDialog.ConfirmDialogBuilder builder = new SimpleDialog.ConfirmDialogBuilder(this);
        builder.title = getString(R.string.login_gesture_psw_lock);
        builder.message = getString(R.string.login_gesture_psw_another_device);
        builder.positiveText = getString(R.string.common_ok);
        builder.messageGravity = 3;
        builder.dialogType = 5;
        builder.cancelable = false;
        builder.canceledOnTouchOutside = false;
        builder.listener = new GestureDismissListener(LoginGestureActivity.this);
        builder.build().show();
    }

    // Callback
    @Override
    public void onGestureStarted() {

    }

    @Override
    public void onGestureCleared() {
        // Disposing the pending reset keeps it from wiping the view after the user starts a new
        // pattern. disposeTimer accepts null.
        disposeTimer(timerDisposable);
    }

    @Override
    public void onGestureComplete(List<GestureLockView.Cell> gestureResult) {
        new ClickEventBuilder()
                .withPageId(eventCategory)
                .withPageName(eventName)
                .withElementId("660001")
                .withElementName("gesture_lock_input")
                .track2();

        // Each cell becomes row * COLUMN_COUNT + column, appended in drawing order. For a
        // three-column grid, cells (0,0), (1,1), (2,2) give "048".
        StringBuilder builder = new StringBuilder();
        for (GestureLockView.Cell result : gestureResult) {
            builder.append(result.row * GestureLockView.COLUMN_COUNT + result.column);
        }
        String checkPsw = builder.toString();
        // 手势登录请求，密码编码后提交
        AppUtils.showLoadingDialog();
        PhoneBindCallback loginCallback = new PhoneBindCallback(viewModel);
        RequestBuilder loginRequest = HttpClient.request("app/public/phone/gesture/login");
        loginRequest.params.put("phoneNumber", phone);
        // The index string goes through AppContext.encode before it is added to the request
        // parameters.
        String encodedPsw = AppContext.encode(checkPsw);
        loginRequest.params.put("gesturePassword", encodedPsw);
        loginRequest.enqueue(loginCallback);
    }

    @Override
    public void onGestureChanged(List<GestureLockView.Cell> gestureResult) {
        // 不需要记录
    }

    @Override
    public void onBackPressed() {
        // super runs first, so back navigation happens before the click is tracked. Tracking still
        // reads this instance's eventCategory and eventName.
        super.onBackPressed();

        new ClickEventBuilder()
                .withPageId(eventCategory)
                .withPageName(eventName)
                .withElementId("660003")
                .withElementName("back_button")
                .track2();
    }

    @Override
    public void onDestroy() {
        // Unregistering the listener and disposing the timer before super stop the lock view from
        // calling back, and the queued reset from touching views, after destruction.
        mGesturePsw.listeners.remove(this);
        disposeTimer(timerDisposable);
        super.onDestroy();
    }

    /**
     * Does nothing for null or an already-disposed handle, so callers need no checks of their own.
     */
    public final void disposeTimer(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
