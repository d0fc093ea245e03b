/*
 * Shows the registration agreement page on top of ProtocolWebActivity, receiving phone, OTP and
 * invitation code through the extras set by launchForResult. Its agree button submits the phone
 * registration request itself. Scrolling to the bottom of the loaded page sets RESULT_OK, enables
 * and relabels the agree button and stops the timer. The timer also stops on a quick double tap
 * and on destroy. A successful registration, delivered via ProfileViewModel.userLiveData, shows a
 * toast, opens password setup with request code 200 and finishes this page.
 */
package com.evdetec.login.activity;

import app.bank.common.net.AppUtils;
import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.evdetec.login.R;
import com.evdetec.login.export.entity.UserInfo;

import app.http.HttpClient;
import app.http.request.RequestBuilder;
import app.analytics.event.ClickEventBuilder;
import app.ui.click.ThrottledClickListener;
import app.ui.widget.CountdownTimer;
import app.login.ui.ProtocolScrollListener;
import app.login.viewmodel.ProfileViewModel;
import app.login.viewmodel.TokenRefreshCallback;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class RegisterProtocolActivity extends ProtocolWebActivity implements View.OnTouchListener {
    public int timerPeriod = 3600000;
    public CountdownTimer countdownTimer;
    public ProfileViewModel viewModel;
    public String phone;
    public String otpCode;
    public String invitationCode;
    /**
     * Longest press, in milliseconds, that still counts as a tap.
     */
    public long clickMaxDuration = 300L;
    /**
     * A new press more than this many milliseconds after the previous press disarms the double
     * tap.
     */
    public long resetInterval = 1000L;
    public long lastTouchDownTime = 0L;
    public int lastAction = -1;
    /**
     * True after one quick tap; a second quick tap while armed stops the timer.
     */
    public boolean tapArmed = false;

    /**
     * The request code is supplied by the caller; RegisterActivity passes 100 and checks it in
     * onActivityResult.
     */
    public static void launchForResult(Activity activity, String webUrl, int code, boolean hasRead, String phone, String otpCode, String invitationCode) {
        Intent intent = new Intent(activity, RegisterProtocolActivity.class);
        intent.putExtra("webUrl", webUrl);
        intent.putExtra("register_protocol_has_read", hasRead);
        intent.putExtra("key_phone", phone);
        intent.putExtra("key_otp_code", otpCode);
        intent.putExtra("key_invitation_code", invitationCode);
        activity.startActivityForResult(intent, code);
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        setEventInfo("6301", "Register_T&C_Page");
        Intent intent = getIntent();
        phone = intent.getStringExtra("key_phone");
        otpCode = intent.getStringExtra("key_otp_code");
        invitationCode = intent.getStringExtra("key_invitation_code");
        viewModel = new ProfileViewModel();
        viewModel.userLiveData.observe(this, this::onRegisterSucceeded);
        // hasRead comes from the parent page, and the request sends the values received in the
        // extras.
        agreeButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view) {
                ClickEventBuilder clickEventBuilder = new ClickEventBuilder();
                clickEventBuilder.withPageId(RegisterProtocolActivity.this.eventCategory);
                clickEventBuilder.withPageName(RegisterProtocolActivity.this.eventName);
                clickEventBuilder.withElementId("6301001");
                clickEventBuilder.withElementName("同意协议按钮");
                clickEventBuilder.put("button_type", RegisterProtocolActivity.this.hasRead ? "true" : "false");
                clickEventBuilder.track2();
                RegisterProtocolActivity activity = RegisterProtocolActivity.this;
                ProfileViewModel viewModel = activity.viewModel;
                String phone = activity.phone;
                String otpCode = activity.otpCode;
                String invitationCode = activity.invitationCode;
                AppUtils.showLoadingDialog();
                TokenRefreshCallback callback = new TokenRefreshCallback(viewModel);
                HashMap<String, String> params = new HashMap<>();
                params.put("phoneNumber", phone);
                params.put("otpCode", otpCode);
                params.put("inviteCode", invitationCode);
                RequestBuilder builder = HttpClient.request("app/public/phone/register-otp");
                builder.params(params);
                builder.enqueue(callback);
            }
        });
    }

    @Override
    public void onPageFinished(String url) {
        super.onPageFinished(url);
        // The null check creates the timer only once, so reloading the page does not start a
        // second timer.
        if (countdownTimer == null) {
            countdownTimer = new CountdownTimer();
            countdownTimer.startCountdown(timerPeriod, 0L, 2L, TimeUnit.MILLISECONDS, new ProtocolScrollListener(this));
        }
        // The touch listener is attached each time a page finishes loading.
        webView.setOnTouchListener(this);
    }

    public final void stopCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    public final void onRegisterSucceeded(UserInfo userInfo) {
        showToast(R.string.login_registration_successful);
        PswSettingActivity.launch(this, 200, userInfo, phone, otpCode);
        finish();
    }

    @Override
    public void onScroll(int l, int t, int oldl, int oldt) {
        super.onScroll(l, t, oldl, oldt);
        // Skipped while contentHeight is still 0. Otherwise, visible height plus scroll offset
        // plus tolerance must reach the content height; for example, 1000 + 1950 + 50 >= 3000
        // counts as the bottom.
        if (contentHeight != 0 && webView.getHeight() + webView.getScrollY() + ProtocolWebActivity.tolerancePx >= contentHeight) {
            // -1 is Activity.RESULT_OK, which the opener reads as the protocol having been read.
            setResult(-1);
            agreeButton.setEnabled(true);
            agreeButton.setText(R.string.login_protocol_agree_btn);
            stopCountdown();
        }
    }

    @Override
    public void onDestroy() {
        stopCountdown();
        super.onDestroy();
    }

    // Two quick taps in a row on the page stop the timer
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Action 0 is ACTION_DOWN and 1 is ACTION_UP. For example, a down at 0 ms and up at 100 ms
        // arms; a down at 500 ms keeps it armed, since that is within 1000 ms, and an up at 600 ms
        // stops the timer.
        lastAction = motionEvent.getAction();
        if (lastAction == 0) {
            if (System.currentTimeMillis() - lastTouchDownTime > resetInterval) {
                tapArmed = false;
            }
            lastTouchDownTime = System.currentTimeMillis();
        } else if (lastAction == 1) {
            if (System.currentTimeMillis() - lastTouchDownTime < clickMaxDuration) {
                if (tapArmed) {
                    stopCountdown();
                } else {
                    tapArmed = true;
                }
            } else {
                tapArmed = false;
            }
        }
        // Returning false lets the WebView still handle scrolling and taps.
        return false;
    }
}
