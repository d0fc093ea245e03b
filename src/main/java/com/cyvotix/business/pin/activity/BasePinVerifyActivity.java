/*
 * Base screen for PIN entry. initViews blocks screenshots and binds a non-random virtual keyboard
 * to a separated PIN field. It forwards each text change and each completed PIN to subclass hooks,
 * and completed PINs go out encoded and at most once per second. Subclasses pass their
 * ReportViewModel to observeViewModel so its LiveData drives onPinMatch, the error label and
 * onInputStateChanged. initViews must run first, because those observers use the views and helper
 * it assigns.
 */
package com.cyvotix.business.pin.activity;

import app.mvvm.BaseViewModel;

import core.util.AppContext;
import app.bank.common.net.AppUtils;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;


import com.cyvotix.business.R;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.kenny.separatededittext.SeparatedEditText;
import com.zalvevo.randomkeyboard.widget.VirtualKeyboardView;

import app.ui.click.ThrottledClickListener;
import app.viewmodel.ReportViewModel;
import app.keyboard.pin.helper.PinKeyboardHelper;

/**
 * PIN码输入界面基类
 */

public abstract class BasePinVerifyActivity extends BaseAppActivity<app.ui.toolbar.ToolbarStyle> {

    public TextView errorTip;
    public SeparatedEditText pinEdit;
    public VirtualKeyboardView keyboard;
    public View forgetPin;

    /**
     * Elapsed-realtime millis of the last accepted completion; 0 means none yet, which lets the
     * first completion through.
     */
    public long lastVerifyTime;
    public PinKeyboardHelper keyboardHelper;

    public abstract void onPinChanged(String s);

    public abstract void onPinCompleted(String s);

    public abstract void onForgetPinClick(View v);

    @Override
    public int getLayoutId() {
        return R.layout.business_activity_pin_verify;
    }

    @Override
    public void initViews(View view) {
        // 禁止截屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        keyboardHelper = new PinKeyboardHelper();

        pinEdit = findViewById(R.id.edit_pin);
        keyboard = findViewById(R.id.keyboard);
        forgetPin = findViewById(R.id.txt_forget_pin);
        errorTip = findViewById(R.id.txt_error_tip);

        keyboard.setRandomNumber(false);
        keyboardHelper.bind(this, pinEdit, keyboard);

        pinEdit.setTextChangedListener(new SeparatedEditText.TextChangedListener() {
            @Override
            public void textCompleted(CharSequence temp) {
                // Example: a completion accepted at 5000 ms blocks one at 5600 ms, while one at
                // 6000 ms passes; elapsedRealtime is unaffected by wall-clock changes.
                long nowTime = SystemClock.elapsedRealtime();

                // 1秒内只校验一次
                if (lastVerifyTime == 0 || (nowTime - lastVerifyTime) >= 1000) {
                    lastVerifyTime = nowTime;

                    // onPinCompleted receives the AppContext.encode form, while onPinChanged gets
                    // the raw text.
                    String pin = AppContext.encode(temp.toString());
                    onPinCompleted(pin);
                }
            }

            @Override
            public void textChanged(CharSequence temp) {
                // Emptying the field leaves any shown error in place.
                if (temp.length() > 0) {
                    errorTip.setVisibility(View.GONE);
                }
                onPinChanged(temp.toString());
            }
        });
        forgetPin.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                onForgetPinClick(v);
            }
        });
    }

    public <K extends ReportViewModel<?>> void observeViewModel(K viewModel) {
        // Values from isLoading go to onPinMatch, so true is handled as a match.
        viewModel.isLoading.observe(this, this::onPinMatch);
        viewModel.errorLiveData.observe(this, message -> {
            errorTip.setVisibility(View.VISIBLE);
            errorTip.setText((String) message);
        });
        viewModel.resultType.observe(this, this::onInputStateChanged);
    }

    /**
     * 更新PIN码匹配结果
     *
     * @param match
     */
    public void onPinMatch(Boolean match) {
        // match is unboxed, so a null value would throw.
        if (match) {
            onVerifySuccess();
        } else {
            AppUtils.dismissLoadingDialog();
        }
    }

    /**
     * Called by onPinMatch when the entered PIN matched; subclasses go on from here.
     */
    public void onVerifySuccess() {
    }

    /**
     * 改变PIN码的输入状态
     */
    public void onInputStateChanged(Integer inputState) {
        // State 1 activates the keyboard helper and state 2 empties the PIN field; other values do
        // nothing, and null would throw on unboxing.
        if (inputState == 1) {
            keyboardHelper.active = true;
        } else if (inputState == 2) {
            pinEdit.setText("");
        }
    }
}
