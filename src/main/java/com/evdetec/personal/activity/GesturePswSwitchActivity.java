/*
 * Manages turning the gesture lock on and off and changing its pattern. initViews reads the stored
 * user, mirrors its gesture flag into the toggle and the change row, and subscribes to the view
 * model and to StringValueBean posts on RxBus. Enabling and changing return through
 * onActivityResult with request codes 100 and 101 and send the encoded pattern to the server.
 * Disabling starts when a StringValueBean arrives and submitOtp posts its value. The view model's
 * gestureEnabled result drives onGestureSwitched, which updates views, the saved user and the
 * stored switch value; the binding class reads gestureState to choose which way the toggle goes.
 */
package com.evdetec.personal.activity;

import core.util.AppContext;
import app.bank.common.net.AppUtils;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;


import app.storage.MmkvStore;
import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;
import personal.ui.listener.GestureSetSuccessCallback;
import personal.model.StringValueBean;
import app.security.model.GesturePaths;
import app.security.viewmodel.DisableCallback;
import app.security.viewmodel.EnableCallback;
import app.security.viewmodel.GestureViewModel;
import app.security.viewmodel.SwitchCallback;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.finance.export.bean.CheckUserEvent;
import com.evdetec.login.export.entity.UserInfo;
import com.evdetec.personal.R;
import app.http.HttpClient;
import app.http.request.RequestBuilder;
import app.rx.bind.RxBus;
import app.rx.bind.RxRequest;
import app.arch.mvvm.binding.RecyclerBinder;

import app.log.AppLog;

public class GesturePswSwitchActivity extends BaseAppActivity {

    @BindView(R.id.ges_psw) public View mGesturePsw;
    @BindView(R.id.ges_psw_toggle) public ImageView mToggle;

    /**
     * Copied from the user once in initViews and sent as phoneNumber in every gesture request of
     * this screen.
     */
    public String phoneNumber;
    /**
     * 0 means off; initViews treats any other stored value as on, while onGestureSwitched writes
     * only 0 or 1.
     */
    public int gestureState = 0;
    public GestureViewModel viewModel;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, GesturePswSwitchActivity.class));
    }

    @Override
    public void onBindPresenter(ToolbarStyle toolbarStyle) {
        ((ToolbarStyler) toolbarStyle).setTitleRes(R.string.personal_gesture_set_title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.personal_activity_gesture_password;
    }

    @Override
    public void initViews(View view) {
        UserInfo userInfo = AppUtils.getUserInfoService().getUserInfo();
        // Without a signed-in user the page closes before any view model or subscription is set
        // up; the return keeps getEnableGesture from running on null.
        if (userInfo == null) {
            finish();
            return;
        }
        gestureState = userInfo.getEnableGesture();
        phoneNumber = userInfo.getPhoneNumber();
        // Example: a stored flag of 0 shows the off switch and hides the change row, since there
        // is no pattern to change.
        if (gestureState == 0) {
            mToggle.setImageResource(R.drawable.common_switch_off);
            mGesturePsw.setVisibility(View.GONE);
        } else {
            mToggle.setImageResource(R.drawable.common_switch_on);
            mGesturePsw.setVisibility(View.VISIBLE);
        }

        // The provider scopes the view model to this activity, so it survives configuration
        // changes.
        viewModel = new ViewModelProvider(this).get(GestureViewModel.class);
        viewModel.gestureEnabled.observe(this, this::onGestureSwitched);
        viewModel.switchResult.observe(this, new GestureSetSuccessCallback(this));
        // 将viewmodel与页面绑定
        new RecyclerBinder(this).bind(viewModel);

        // 收到OTP验证结果后，用OTP发起请求
        RxRequest<StringValueBean> request = RxBus.ofType(StringValueBean.class);
        // Binding to the activity comes before subscribe so the subscription is tied to this
        // screen.
        request.bindActivity(this);
        request.subscribe(this::submitOtp);
        // 埋点
        setEventInfo("560", "Gesture_Lock_Manage_Page");
     }

    /**
     * Switches the gesture lock off by posting the phone number and OTP to disableGesturePath; the repository
     * keeps the disposable.
     */
    public final void submitOtp(StringValueBean stringValueBean) {
        GestureViewModel model = viewModel;
        String phone = phoneNumber;
        // The OTP code is the bean's value; phone and OTP are read at call time, not when the
        // subscription was made.
        String otpCode = stringValueBean.value;
        // Loading is shown before the request is built, so it covers the whole network round trip.
        model.showLoading();
        GesturePaths repository = model.repository;
        DisableCallback callback = new DisableCallback(model);
        RequestBuilder request = HttpClient.request(repository.disableGesturePath);
        request.params.put("phoneNumber", phone);
        request.params.put("otpCode", otpCode);
        repository.addRequest(request.enqueue(callback));
    }

    /**
     * Runs only after the server answer reaches the view model, so the toggle image never flips on
     * a cancelled or failed attempt.
     */
    public final void onGestureSwitched(boolean enable) {
        gestureState = enable ? 1 : 0;
        mToggle.setImageResource(enable ? R.drawable.common_switch_on : R.drawable.common_switch_off);
        mGesturePsw.setVisibility(gestureState == 1 ? View.VISIBLE : View.GONE);
        if (enable) {
            showToast(R.string.personal_gesture_set_success);
        }
        // The new state is written into the cached user and saved, so the next initViews starts
        // from it.
        UserInfo user = AppUtils.getUserInfoService().getUserInfo();
        user.setEnableGesture(gestureState);
        AppUtils.getUserInfoService().saveUserInfo(user);
        // 通知其他页面更新用户数据
        RxBus.post(new CheckUserEvent());
        // 用于记录手势密码开关状态
        MmkvStore.putInt("userinfo_gesture_state", gestureState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 comes from the toggle when turning the lock on, code 101 from the change row;
        // both are started from the binding class.
        if (requestCode == 100) {
            // Any other result code, such as a cancel, sends nothing and leaves gestureState as it
            // was.
            if (RESULT_OK == resultCode) {
                // The drawn pattern comes back under the extra "gesture_psw".
                String result = data.getStringExtra("gesture_psw");
                AppLog.logVerboseTagged("samlog", "onActivityResult");
                GestureViewModel model = viewModel;
                String phone = phoneNumber;
                model.showLoading();
                GesturePaths repository = model.repository;
                EnableCallback callback = new EnableCallback(model);
                // setPasswordPath with EnableCallback, unlike the change branch below, which uses
                // modifyPasswordPath and SwitchCallback.
                RequestBuilder request = HttpClient.request(repository.setPasswordPath);
                request.params.put("phoneNumber", phone);
                // The pattern goes through AppContext.b before sending and is never put in the request as
                // is.
                request.params.put("gesturePassword", AppContext.encode(result));
                repository.addRequest(request.enqueue(callback));
            }
        } else if (requestCode == 101) {
            if (RESULT_OK == resultCode) {
                String result = data.getStringExtra("gesture_psw");
                // For a change both patterns come back, and each is encoded separately before
                // being put in the request.
                String old = data.getStringExtra("gesture_old_psw");
                AppLog.logVerboseTagged("samlog", "onActivityResult");
                GestureViewModel model = viewModel;
                String phone = phoneNumber;
                model.showLoading();
                GesturePaths repository = model.repository;
                SwitchCallback callback = new SwitchCallback(model);
                RequestBuilder request = HttpClient.request(repository.modifyPasswordPath);
                request.params.put("phoneNumber", phone);
                request.params.put("oldGesturePassword", AppContext.encode(old));
                request.params.put("newGesturePassword", AppContext.encode(result));
                repository.addRequest(request.enqueue(callback));
            }
        }
    }
}
