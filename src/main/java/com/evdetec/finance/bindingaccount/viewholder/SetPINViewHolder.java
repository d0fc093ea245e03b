/*
 * Runs a two-step transaction PIN entry on one input field with a virtual keyboard. The first
 * completed entry is stored as firstPin and switches the page to the confirm step. A matching
 * second entry sends resetPin, throttled by clickThrottle, with the phone and OTP taken from
 * start's extras; a mismatch shows a red error tip. Analytics fire BEGIN on the first character
 * and END on completion of each step. A reset success waits 1500 ms, then updates PIN status and
 * posts code 3. A reset error calls onPinVerified, which stores the PIN on the presenter and sets
 * code 7.
 */
package com.evdetec.finance.bindingaccount.viewholder;

import app.common.CommonUtils;
import app.bank.common.net.AppUtils;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import androidx.core.util.Pair;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.cyvotix.commom.event.EventType;
import com.evdetec.finance.R;
import com.evdetec.finance.bindingaccount.bean.ConfirmInfoRequestBean;
import com.kenny.separatededittext.SeparatedEditText;
import com.zalvevo.randomkeyboard.widget.VirtualKeyboardView;

import app.analytics.event.TextInputEvent;
import app.ui.base2.BaseHolder;
import app.page.stack.Page;
import app.binding.viewmodel.BindingViewModel;
import app.ui.click.DelayedTask;
import app.input.keyboard.bind.KeyboardBinder;

/**
 * 交易密码设置页
 */
public class SetPINViewHolder extends BaseHolder<BindingViewModel> implements Page {

    @BindView(R.id.finance_set_confirm_transaction_pin_id)
    public TextView mSetConfirmTitle;
    @BindView(R.id.finance_set_confirm_transaction_pin_tip_id)
    public TextView mSetConfirmTitleTip;
    @BindView(R.id.finance_binding_account_pin_set)
    public SeparatedEditText mSeparatedEditText;
    @BindView(R.id.finance_binding_account_pin_keyboard)
    public VirtualKeyboardView mVirtualKeyboardView;

    public Activity activity;

    /**
     * Created in setupListeners; textCompleted reads and updates its lastClickTime and delayMillis
     * directly.
     */
    public DelayedTask clickThrottle;
    public String fullName;
    public String ktpId;
    public String phoneNumber;
    public String otpCode;
    public String firstPin;
    /**
     * False during first entry, true during the confirm step; it picks both the tracking page and
     * the branch in textCompleted.
     */
    public boolean confirming;
    /**
     * True until the first character of the current step is typed, so BEGIN is tracked once per
     * step; it is set back to true when a step starts.
     */
    public boolean firstInput = true;
    public LifecycleOwner lifecycleOwner;
    /**
     * A separate bean created in setupViews and filled in start; it is not presenter.confirmInfo,
     * which onPinVerified writes to.
     */
    public ConfirmInfoRequestBean confirmInfo;
    public Observer<String> timeoutData;
    public Observer<Pair<String, String>> pinResultData;

    public SetPINViewHolder(Activity activity, View source, BindingViewModel presenter, LifecycleOwner lifecycleOwner) {
        super(source, presenter);
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public void start(Bundle extras) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // extras must be non-null; a missing key yields null, which is stored into confirmInfo as
        // is.
        fullName = extras.getString("fullName");
        ktpId = extras.getString("ktpId");
        phoneNumber = extras.getString("phoneNumber");
        otpCode = extras.getString("otpCode");

        confirmInfo.setFullName(fullName);
        confirmInfo.setKtpId(ktpId);
        confirmInfo.setPhoneNumber(phoneNumber);
        confirmInfo.setOtpCode(otpCode);
        show();
        // Called after show so that every start begins at the first-entry step with an empty
        // field.
        resetPinInput();

        observeData();
    }

    @Override
    public boolean close() {
        // From the confirm step, close goes back to first entry and returns false; only from the
        // first step does it suspend and return true.
        if (confirming) {
            CommonUtils.newClickEvent("642")
                    .withPageName("Set_Transaction_Confirm_Page")
                    .withElementId("642002")
                    .withElementName("\u8fd4\u56de\u6309\u94ae\uff08\u5de6\u4e0a\u89d2\uff09").track2();
            resetPinInput();
            return false;
        } else {
            CommonUtils.newClickEvent("641")
                    .withPageName("Set_Transaction_Page")
                    .withElementId("641002")
                    .withElementName("\u8fd4\u56de\u6309\u94ae\uff08\u5de6\u4e0a\u89d2\uff09").track2();
            // Suspending here removes the observers and clears FLAG_SECURE before the page closes.
            suspend();
            return true;
        }
    }

    @Override
    public void resume() {
        observeData();
        show();
        resetPinInput();
        // Re-adds FLAG_SECURE, which suspend clears.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public void suspend() {
        hide();
        presenter.resetPinLiveData.removeObserver(timeoutData);
        presenter.resetPinErrorLiveData.removeObserver(pinResultData);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }


    @Override
    public void setupListeners() {
        clickThrottle = new DelayedTask();
    }

    @Override
    public void setupViews() {
        confirmInfo = new ConfirmInfoRequestBean();
        mSeparatedEditText.setHideInput(true);
        KeyboardBinder keyboardBinder = new KeyboardBinder();
        mVirtualKeyboardView.setRandomNumber(false);
        // The view's context is cast to Activity, so this holder's view must be inflated with an
        // Activity context.
        keyboardBinder.bind((Activity) view.getContext(), mSeparatedEditText, mVirtualKeyboardView);

        mSeparatedEditText.setTextChangedListener(new SeparatedEditText.TextChangedListener() {
            @Override
            public void textChanged(CharSequence sequence) {
                if (confirming) {
                    // Fires when the first character arrives. For example, typing one digit,
                    // deleting it and typing again sends BEGIN once, because firstInput is already
                    // false.
                    if (firstInput && sequence.length() == 1) {
                        firstInput = false;
                        trackConfirmPage(SetPINViewHolder.this, EventType.BEGIN);
                    }
                } else {
                    if (firstInput && sequence.length() == 1) {
                        firstInput = false;
                        trackSetPinPage(SetPINViewHolder.this, EventType.BEGIN);
                    }
                }
            }

            @Override
            public void textCompleted(CharSequence sequence) {
                if (confirming) {
                    trackConfirmPage(SetPINViewHolder.this, EventType.END);
                } else {
                    trackSetPinPage(SetPINViewHolder.this, EventType.END);
                }

                // On the first completion the entry is kept in firstPin and the field is cleared
                // for the confirm step; firstInput is reset so the confirm step tracks its own
                // BEGIN.
                if (!confirming) {
                    confirming = true;
                    firstPin = sequence.toString();
                    firstInput = true;
                    mSetConfirmTitle.setText(R.string.finance_confirm_transaction_pin);
                    mSetConfirmTitleTip.setTextColor(app.init.tracking.AppUtils.getColor(R.color.common_color_999999));
                    mSetConfirmTitleTip.setText(R.string.finance_confirm_transaction_pin_tip);
                    mSeparatedEditText.setText("");
                } else {
                    // For example, first "123456" then "123456" sends the request, while "123457"
                    // shows the error tip and stays in the confirm step with firstPin kept.
                    if (firstPin.equals(sequence.toString())) {
                        // ignore repeated submits within the throttle interval
                        DelayedTask throttle = clickThrottle;
                        // A matching completion less than delayMillis after the last accepted one
                        // is dropped; only accepted ones move lastClickTime forward.
                        boolean canClick = System.currentTimeMillis() - throttle.lastClickTime > throttle.delayMillis;
                        if (canClick) {
                            throttle.lastClickTime = System.currentTimeMillis();
                            confirmPin(sequence);
                        }
                    } else {
                        mSetConfirmTitleTip.setTextColor(app.init.tracking.AppUtils.getColor(R.color.finance_color_eb3223));
                        mSetConfirmTitleTip.setText(R.string.finance_confirm_transaction_pin_error_tip);
                    }
                }
            }
        });

        // Runs on a reset success and ignores the value; the update and code-3 post are delayed
        // 1500 ms through the title view's handler.
        timeoutData = s -> mSetConfirmTitle.postDelayed(() -> {
            AppUtils.updatePinStatus(0);
            presenter.getErrorCodeLiveData().postValue(3);
        }, 1500L);

        // Registered on the reset-error LiveData by observeData.
        pinResultData = this::onPinVerified;
    }


    /**
     * 埋点：设置PIN页面开始、结束事件
     *
     * @param eventType 事件类型
     */
    public static void trackSetPinPage(SetPINViewHolder setPINViewHolder, EventType eventType) {
        // Builds a new event on each call, with fixed ids for page 641; the holder argument is not
        // read.
        TextInputEvent textInputEvent = new TextInputEvent();
        textInputEvent.withPageId("641");
        textInputEvent.withPageName("Set_Transaction_Page");
        textInputEvent.withElementId("641001");
        textInputEvent.withElementName("Set Transaction PIN\u8f93\u5165");
        textInputEvent.withEventType(eventType);
        textInputEvent.putIsCopy(false);
        textInputEvent.track2();
    }


    /**
     * 埋点：确认PIN页面开始、结束事件
     *
     * @param eventType 事件类型
     */
    public static void trackConfirmPage(SetPINViewHolder setPINViewHolder, EventType eventType) {
        // Same structure as trackSetPinPage, using page 642's ids.
        TextInputEvent textInputEvent = new TextInputEvent();
        textInputEvent.withPageId("642");
        textInputEvent.withPageName("Set_Transaction_Confirm_Page");
        textInputEvent.withElementId("642001");
        textInputEvent.withElementName("Confirm Transaction PIN\u8f93\u5165");
        textInputEvent.withEventType(eventType);
        textInputEvent.putIsCopy(false);
        textInputEvent.track2();
    }


    /**
     * Returns to the first-entry step, discarding any stored first PIN. firstInput ends true
     * here.
     */
    public final void resetPinInput() {
        // Called from start, resume and a back press during confirm, so the page always returns to
        // first entry with the field emptied.
        firstPin = null;
        confirming = false;
        firstInput = true;
        mSetConfirmTitle.setText(R.string.finance_set_transaction_pin);
        mSetConfirmTitleTip.setTextColor(app.init.tracking.AppUtils.getColor(R.color.common_color_999999));
        mSetConfirmTitleTip.setText(R.string.finance_set_transaction_pin_tip);
        mSeparatedEditText.setText("");
    }

    private void confirmPin(CharSequence sequence) {
        // The loading dialog shown here is dismissed in onPinVerified.
        AppUtils.showLoadingDialog();
        presenter.resetPin(confirmInfo.getPhoneNumber(), confirmInfo.getOtpCode(), sequence.toString());
    }

    public final void observeData() {
        // Re-registering the same observer with the same owner is ignored by LiveData, so start
        // and resume can both call this.
        presenter.resetPinLiveData.observe(lifecycleOwner, timeoutData);
        presenter.resetPinErrorLiveData.observe(lifecycleOwner, pinResultData);
    }

    public void onPinVerified(Pair<String, String> result) {
        AppUtils.dismissLoadingDialog();
        // Reads the PIN from the field at callback time and stores it on presenter.confirmInfo,
        // which the OTP step later sends with resetPin.
        presenter.confirmInfo.setPin(mSeparatedEditText.getText().toString());
        // setValue needs the main thread; LiveData delivers this callback there.
        presenter.getErrorCodeLiveData().setValue(7);
    }

}
