/*
 * Second PIN-entry screen: it asks for the new PIN again and, if the two match, sends it to the
 * server. The three start helpers put a scene code (0, 1 or 2) and the needed PINs, phone and OTP
 * into the intent under the keys of the autowired fields. initViews hands these to
 * PinModifyController, whose type then picks the title, the analytics transaction type and the
 * request sent in textCompleted. Scene 0 posts the old, new and confirm PINs to the modify
 * endpoint, while scenes 1 and 2 post phone, OTP and PIN to the reset endpoint. errorCallback,
 * given to the controller, clears the input and shows the message.
 */
package com.evdetec.personal.activity;

import core.util.AppContext;
import app.bank.common.net.AppUtils;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;


import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.personal.R;
import com.kenny.separatededittext.SeparatedEditText;
import com.zalvevo.randomkeyboard.widget.VirtualKeyboardView;

import app.ui.toolbar.ToolbarStyler;
import personal.security.PinModifyController;
import app.security.viewmodel.PinCallback;
import app.security.viewmodel.PinViewModel;
import app.security.viewmodel.VerifyCodeObserver;
import app.security.viewmodel.VerifyCodeViewModel;
import app.analytics.event.ClickEventBuilder;
import app.analytics.event.TextInputEvent;
import app.http.HttpClient;
import app.http.request.RequestBuilder;
import app.input.keyboard.bind.KeyboardBinder;

import java.util.HashMap;
import java.util.Map;

public class ConfirmNewPinActivity extends BaseAppActivity<ToolbarStyler> {

    @BindView(R.id.pin_et)
    public SeparatedEditText mPinEt;
    @BindView(R.id.enter_pin_title)
    public TextView mPinTitleTv;
    @BindView(R.id.pin_tip_tv)
    public TextView mPinTipTv;
    @BindView(R.id.virtual_keyboard)
    public VirtualKeyboardView mVirtualKeyboard;
    @BindView(R.id.txt_forget_pin)
    public AppCompatTextView mForgetPinTv;

    /**
     * Holds 0, 1 or 2 from the start helpers; onBackPressed reads this field directly instead of
     * pinFlow.type.
     */
    @Autowired(name = "key_scenes_pin")
    public int scenesPin;

    // Old pin
    @Autowired(name = "key_last_pin")
    public String lastPin;
    // New pin
    @Autowired(name = "key_new_pin")
    public String newPin;
    @Autowired(name = "key_phone")
    public String phone;
    @Autowired(name = "key_otp_code")
    public String otpCode;

    /**
     * Returned by getEventParams; set_PIN_result and transaction_type are written into it.
     */
    public HashMap trackParams = new HashMap<>();
    public PinModifyController pinFlow;
    public PinModifyController.PinResultCallback errorCallback = new PinModifyController.PinResultCallback() {
        @Override
        public void onError(String errorMsg) {
            // Clears the entry so that the user types the whole PIN again.
            mPinEt.setText("");
            trackParams.put("set_PIN_result", "fail");
            showError(errorMsg);
        }
    };

    public SeparatedEditText.TextChangedListener pinTextWatcher = new SeparatedEditText.TextChangedListener() {
        @Override
        public void textCompleted(CharSequence charSequence) {
            // elapsedRealtime is monotonic, so changes to the wall clock do not affect the
            // one-second gap.
            long currentTime = SystemClock.elapsedRealtime();
            // ignore repeated input within one second
            if (lastClickTime == 0 || (currentTime - lastClickTime >= 1000)) {
                // The time is recorded before the match check, so a mismatch also opens the
                // window. For example, after a completion at 5000 ms, one at 5600 ms is ignored
                // and one at 6000 ms is handled.
                lastClickTime = currentTime;
                String pinStr = charSequence.toString();
                // Every start helper supplies newPin, which this comparison needs to be non-null.
                // A mismatch shows an error but leaves the typed digits in place.
                if (!newPin.equals(pinStr)) {
                    showError(getString(R.string.personal_make_sure_pin_same));
                    return;
                }
                // Any type other than 0, 1 or 2 falls to default, and no request is sent.
                switch (pinFlow.type) {
                    case 0:
                        VerifyCodeViewModel verifyCodeViewModel = (VerifyCodeViewModel) pinFlow.viewModel;
                        // Each PIN goes through AppContext.b before it is sent; the confirm value comes
                        // from the typed entry, which equals newPin here.
                        String encodedLastPin = AppContext.encode(pinFlow.pin);
                        String encodedNewPin = AppContext.encode(pinFlow.confirmPin);
                        // The typed value is encoded on its own and sent as confirmPin.
                        pinStr = AppContext.encode(pinStr);
                        AppUtils.showLoadingDialog();
                        VerifyCodeObserver observer = new VerifyCodeObserver(verifyCodeViewModel);
                        HashMap modifyParams = new HashMap();
                        modifyParams.put("pin", encodedLastPin);
                        modifyParams.put("newPin", encodedNewPin);
                        modifyParams.put("confirmPin", pinStr);
                        RequestBuilder modifyRequest = HttpClient.request("app/private/modify/pin");
                        modifyRequest.params(modifyParams);
                        modifyRequest.enqueue(observer);
                        break;
                    case 1:
                    case 2:
                        PinViewModel pinViewModel = (PinViewModel) pinFlow.viewModel;
                        // The controller's verifyCode and verifyToken fields are the values sent
                        // as phoneNumber and otpCode.
                        String phone = pinFlow.verifyCode;
                        String otp = pinFlow.verifyToken;
                        // 正常的Reset/Set密码流程
                        pinStr = AppContext.encode(pinStr);
                        AppUtils.showLoadingDialog();
                        PinCallback callback = new PinCallback(pinViewModel);
                        HashMap resetParams = new HashMap();
                        resetParams.put("phoneNumber", phone);
                        resetParams.put("otpCode", otp);
                        resetParams.put("pin", pinStr);
                        // Reset (1) and set (2) both use this endpoint; they differ only in title
                        // and tracking.
                        RequestBuilder resetRequest = HttpClient.request("app/private/reset/pin");
                        resetRequest.params(resetParams);
                        resetRequest.enqueue(callback);
                        break;
                    default:
                        break;
                }
            }
        }

        @Override
        public void textChanged(CharSequence charSequence) {

        }
    };

    /**
     * Zero means nothing has been handled yet, so the first completion always gets past the
     * debounce.
     */
    public long lastClickTime = 0L;

    /**
     * Scene 0: the old PIN travels as key_last_pin, and phone and OTP are left unset.
     */
    public static void startModifyPin(Context context, String lastPin, String newPin) {
        Intent intent = new Intent(context, ConfirmNewPinActivity.class);
        intent.putExtra("key_scenes_pin", 0);
        intent.putExtra("key_last_pin", lastPin);
        intent.putExtra("key_new_pin", newPin);
        context.startActivity(intent);
    }

    /**
     * This and startSetPin put the same extras apart from the scene code.
     */
    public static void startResetPin(Context context, String newPin, String phone, String otpCode) {
        Intent intent = new Intent(context, ConfirmNewPinActivity.class);
        intent.putExtra("key_scenes_pin", 1);
        intent.putExtra("key_new_pin", newPin);
        intent.putExtra("key_phone", phone);
        intent.putExtra("key_otp_code", otpCode);
        context.startActivity(intent);
    }

    public static void startSetPin(Context context, String newPin, String phone, String otpCode) {
        Intent intent = new Intent(context, ConfirmNewPinActivity.class);
        intent.putExtra("key_scenes_pin", 2);
        intent.putExtra("key_new_pin", newPin);
        intent.putExtra("key_phone", phone);
        intent.putExtra("key_otp_code", otpCode);
        context.startActivity(intent);
    }

    @Override
    public Map<String, Object> getEventParams() {
        return trackParams;
    }

    @Override
    public int getLayoutId() {
        return R.layout.personal_layout_pin;
    }

    @Override
    public void initViews(View root) {
        // 8192 is WindowManager.LayoutParams.FLAG_SECURE, which keeps this PIN screen out of
        // screenshots and the recent-apps preview.
        getWindow().addFlags(8192);

        mForgetPinTv.setVisibility(View.GONE);

        // Built before the listener is attached further down, because textCompleted reads pinFlow.
        pinFlow = new PinModifyController(this, scenesPin, lastPin, newPin, phone, otpCode, errorCallback);

        String title = "";
        // Types 1 and 2 share the set-PIN title; any other type leaves the title empty.
        switch (pinFlow.type) {
            case 0:
                title = app.init.tracking.AppUtils.getString2(R.string.personal_modify_pin);
                break;
            case 1:
                title = app.init.tracking.AppUtils.getString2(R.string.personal_set_pin);
                break;
            case 2:
                title = app.init.tracking.AppUtils.getString2(R.string.personal_set_pin);
                break;
            default:
                break;
        }

        setTitle(title);
        mVirtualKeyboard.setRandomNumber(false);
        KeyboardBinder keyboardBinder = new KeyboardBinder();
        keyboardBinder.bind(this, mPinEt, mVirtualKeyboard);
        mPinTitleTv.setText(app.init.tracking.AppUtils.getString2(R.string.personal_confirm_pin));
        mPinTipTv.setVisibility(View.VISIBLE);
        mPinTipTv.setText(app.init.tracking.AppUtils.getString2(R.string.personal_enter_new_pin_again));
        mPinEt.setTextChangedListener(pinTextWatcher);

        String transactionType = "";
        // The same type also sets the analytics transaction type, and any other type records an
        // empty string.
        switch (pinFlow.type) {
            case 0:
                transactionType = "change PIN";
                break;
            case 1:
                transactionType = "reset PIN";
                break;
            case 2:
                transactionType = "set PIN";
                break;
            default:
                break;
        }

        trackParams.put("transaction_type", transactionType);
        setEventInfo("532", "Confirm_PIN_Page");

        TextInputEvent inputEvent = new TextInputEvent();
        inputEvent.withPageId("532");
        inputEvent.withPageName("Confirm_PIN_Page");
        inputEvent.withElementId("532001");
        inputEvent.withElementName("PIN_input");
        inputEvent.attachFocusListener(mPinEt);
    }

    /**
     * Reuses the tip line for errors and switches it to the error colour.
     */
    public final void showError(String error) {
        mPinTipTv.setVisibility(View.VISIBLE);
        mPinTipTv.setTextColor(app.init.tracking.AppUtils.getColor(R.color.common_eb3223));
        mPinTipTv.setText(error);
    }

    @Override
    public void onBackPressed() {
        // Only the reset and set scenes log the back click, and scene 0 goes back without
        // tracking; in every case the back press is then passed on.
        if (scenesPin == 1 || scenesPin == 2) {
            ClickEventBuilder clickEventBuilder = new ClickEventBuilder();
            clickEventBuilder.withPageId("642");
            clickEventBuilder.withPageName("Set_Transaction_Confirm_Page");
            clickEventBuilder.withElementId("642002");
            clickEventBuilder.withElementName("返回按钮（左上角）");
            clickEventBuilder.track2();
        }
        super.onBackPressed();
    }
}
