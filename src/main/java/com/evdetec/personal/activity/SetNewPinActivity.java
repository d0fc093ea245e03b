/*
 * First step of choosing a PIN: the user types a new PIN on an on-screen keyboard, and a completed
 * entry is sent on to ConfirmNewPinActivity. Three start methods set the scene (0 modify, 1
 * retrieve, 2 setting) plus its data as intent extras. The ARouter injector copies these into
 * fields, and initViews wraps them in a PinConfig. When the field is full, the listener rejects a
 * PIN equal to the old one. Otherwise it starts the confirm screen for the matching scene and
 * closes this one.
 */
package com.evdetec.personal.activity;

import app.common.CommonUtils;
import app.init.tracking.AppUtils;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.personal.R;
import com.kenny.separatededittext.SeparatedEditText;
import com.zalvevo.randomkeyboard.widget.VirtualKeyboardView;

import app.ui.toolbar.ToolbarStyler;
import com.app.personal.security.PinConfig;
import app.analytics.event.ClickEventBuilder;
import app.analytics.event.TextInputEvent;
import app.input.keyboard.bind.KeyboardBinder;

/**
 *  设置新的PIN
 */
public class SetNewPinActivity extends BaseAppActivity<ToolbarStyler> {

    /**
     * Elapsed-realtime milliseconds of the last accepted completion; 0 means none has been
     * accepted yet.
     */
    public long lastClickTime;  //上一次点击事件
    /**
     * Built in initViews from the injected fields; textCompleted reads its scene and data from
     * here.
     */
    public PinConfig pinConfig;

    @BindView(R.id.enter_pin_title)
    public TextView mPinTitleTv; //标题
    @BindView(R.id.pin_tip_tv)
    public TextView mPinTipTv; //提示语
    @BindView(R.id.pin_et)
    public SeparatedEditText mPinEt; //pin输入框
    @BindView(R.id.virtual_keyboard)
    public VirtualKeyboardView mVirtualKeyboard; //数字键盘
    @BindView(R.id.txt_forget_pin)
    public AppCompatTextView mForgetPinTv;

    @Autowired(name = "key_scenes_pin")
    public int scenesPin;

    /**
     * Only startModify supplies this, so it is null in scenes 1 and 2.
     */
    @Autowired(name = "key_last_pin")
    public String lastPin;

    @Autowired(name = "key_phone")
    public String phone;

    @Autowired(name = "key_otp_code")
    public String otpCode;

    /**
     * @param lastPin  修改PIN 时的原始PIN
     */
    public static void startModify(Context context, String lastPin) {
        // Scene 0 carries the current PIN, so the new one can be checked against it and passed on
        // to confirmation.
        Intent intent = new Intent(context, SetNewPinActivity.class);
        intent.putExtra("key_scenes_pin", 0);
        intent.putExtra("key_last_pin", lastPin);
        context.startActivity(intent);
    }

    /**
     * PIN 设置入口
     */
    public static void startRetrieve(Context context, String phone, String otpCode) {
        // Scene 1 carries the phone and OTP code instead of an old PIN.
        Intent intent = new Intent(context, SetNewPinActivity.class);
        intent.putExtra("key_scenes_pin", 1);
        intent.putExtra("key_phone", phone);
        intent.putExtra("key_otp_code", otpCode);
        context.startActivity(intent);
    }

    /**
     * PIN 设置入口
     */
    public static void startSetting(Context context, String phone, String otpCode) {
        // Same extras as startRetrieve; only the scene value 2 differs, and it later picks
        // ConfirmNewPinActivity.startSetPin.
        Intent intent = new Intent(context, SetNewPinActivity.class);
        intent.putExtra("key_scenes_pin", 2);
        intent.putExtra("key_phone", phone);
        intent.putExtra("key_otp_code", otpCode);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.personal_layout_pin;
    }

    @Override
    public void initViews(View view) {
        // The input event built next is tagged with eventCategory and eventName.
        setEventInfo("531", "Set_PIN_Page");
        new TextInputEvent()
                .withPageId(eventCategory)
                .withPageName(eventName)
                .withElementId("531001")
                .withElementName("PIN_input")
                .attachFocusListener(mPinEt);
        // FLAG_SECURE stops screenshots and screen capture of the PIN screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        mForgetPinTv.setVisibility(View.GONE);

        pinConfig = new PinConfig(scenesPin, lastPin, phone, otpCode);

        String title = "";
        // Scene 0 gets the modify title, while scenes 1 and 2 share the set title. Any other value
        // leaves the title empty.
        switch (pinConfig.scenes) {
            case 0:
                title = AppUtils.getString2(R.string.personal_modify_pin);
                break;
            case 1:
                title = AppUtils.getString2(R.string.personal_set_pin);
                break;
            case 2:
                title = AppUtils.getString2(R.string.personal_set_pin);
                break;
            default:
                break;
        }
        setTitle(title);
        //输入PIN
        mVirtualKeyboard.setRandomNumber(false);
        new KeyboardBinder().bind(this, mPinEt, mVirtualKeyboard);
        mPinTitleTv.setText(AppUtils.getString2(R.string.personal_set_new_pin));
        mPinTipTv.setVisibility(View.VISIBLE);
        mPinTipTv.setText(AppUtils.getString2(R.string.personal_create_new_pin));
        // Typing a full PIN triggers pinTextListener.textCompleted below.
        mPinEt.setTextChangedListener(pinTextListener);
    }

    public SeparatedEditText.TextChangedListener pinTextListener = new SeparatedEditText.TextChangedListener() {
        @Override
        public void textCompleted(CharSequence text) {
            //防重复提交
            long currentTime = SystemClock.elapsedRealtime();
            // A completion is accepted only if it is the first, or if 1000 ms or more have passed
            // since the last accepted one. For example, with lastClickTime 5000, a completion at
            // 5600 is ignored (600 ms) and one at 6000 is accepted. Ignored completions leave
            // lastClickTime unchanged.
            if (lastClickTime == 0 || (currentTime - lastClickTime >= 1000)) {
                lastClickTime = currentTime;
                String newPin = text.toString();
                // In scenes 1 and 2 lastPin is null, so equals is false and the PIN always goes on
                // to confirmation.
                if (newPin.equals(lastPin)) {
                    String tip1 = getString(R.string.personal_pin_cannot_same);
                    mPinTipTv.setVisibility(View.VISIBLE);
                    mPinTipTv.setTextColor(AppUtils.getColor(R.color.common_eb3223));
                    mPinTipTv.setText(tip1);
                    // The field is cleared and a red hint is shown, so the user can type a
                    // different PIN.
                    mPinEt.setText("");
                } else {
                    // Scene 0 forwards the original PIN from pinConfig, while scenes 1 and 2
                    // forward the phone and OTP code.
                    switch (pinConfig.scenes) {
                        case 0:
                            ConfirmNewPinActivity.startModifyPin(SetNewPinActivity.this, pinConfig.lastPin, newPin);
                            break;
                        case 1:
                            ConfirmNewPinActivity.startResetPin(SetNewPinActivity.this, newPin, pinConfig.phone, pinConfig.otpCode);
                            break;
                        case 2:
                            ConfirmNewPinActivity.startSetPin(SetNewPinActivity.this, newPin, pinConfig.phone, pinConfig.otpCode);
                            break;
                        default:
                            break;
                    }
                    // The screen finishes in every scene, so Back from the confirm screen skips
                    // this step. For an unknown scene it closes without starting anything.
                    finish();
                }
            }
        }

        // Partial input needs no handling; only a full PIN matters.
        @Override
        public void textChanged(CharSequence text) {

        }
    };

    /**
     * Records the back-button click before the normal back handling closes the screen.
     */
    @Override
    public void onBackPressed() {
        ((ClickEventBuilder) CommonUtils.newClickEvent("531"))
                .withPageName("Set_PIN_Page")
                .withElementId("531002")
                .withElementName("back_button")
                .track2();
        super.onBackPressed();
    }
}
