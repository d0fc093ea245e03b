/*
 * A text view that works as a countdown button. startCountdown runs a CountdownTimer whose
 * callbacks disable the view on start, show a remaining-seconds label on each tick, and re-enable
 * it and restore the initial label on completion. While counting is true, outside calls to
 * setEnabled are ignored, so during a countdown only these callbacks change the enabled state.
 * Detaching from the window cancels a running countdown and restores the idle state, and an
 * optional listener receives start, tick and finish.
 */
package com.evdetec.common.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.evdetec.common.R;

import app.ui.widget.CountdownTimer;

import java.util.concurrent.TimeUnit;

public class CountdownTextView extends AppCompatTextView {

    public CountdownTimer countDownHelper;
    /**
     * Idle label, taken from the initText attribute or else the common_verify_btn string; it is
     * restored after each countdown.
     */
    public String initText;
    public CountdownListener countdownListener;
    /**
     * Read only when startCountdown runs, so a change applies to the next countdown, not to the
     * one in progress.
     */
    public long totalSeconds = 60L;
    /**
     * Set by the timer's start callback and cleared on completion or cancel; it controls whether
     * setEnabled is ignored.
     */
    public boolean counting;

    public CountdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        Resources.Theme theme = context.getTheme();
        TypedArray ta = theme.obtainStyledAttributes(attrs, R.styleable.common_CountDownTextView, 0, 0);
        if (ta != null) {
            initText = ta.getString(R.styleable.common_CountDownTextView_initText);
            ta.recycle();
        }
        if (TextUtils.isEmpty(initText)) {
            initText = context.getString(R.string.common_verify_btn);
        }
        setText(initText);
    }

    public void setOnCountdownListener(CountdownListener countdownListener) {
        this.countdownListener = countdownListener;
    }

    /**
     * 该方法只能调用次方法设置倒计时秒数
     *
     * @param totalSeconds totalSeconds
     */
    public void setTotleSeconds(long totalSeconds) {
        this.totalSeconds = totalSeconds;
    }

    public void startCountdown() {
        if (countDownHelper == null) {
            countDownHelper = new CountdownTimer();
        }
        // Any earlier run on the same timer is cancelled first, so a second call restarts the
        // countdown instead of running two at once.
        countDownHelper.cancel();
        countDownHelper.startCountdown(totalSeconds, 0L, 1L, TimeUnit.SECONDS,
                new CountdownTimer.CountdownCallback() {
                    @Override public void onTick(long currentInterval) {
                        // The tick value is put into the common_remaining_seconds text as a
                        // string.
                        setText(getContext().getString(R.string.common_remaining_seconds,
                                String.valueOf(currentInterval)));
                        if (countdownListener != null) countdownListener.onTick(currentInterval);
                    }

                    @Override public void onStart() {
                        counting = true;
                        // Goes through setEnabledInner, because counting is already true and the
                        // public setEnabled would return early.
                        setEnabledFromCountdown(CountdownTextView.this, false);
                        if (countdownListener != null) countdownListener.onStart();
                    }

                    @Override public void onComplete() {
                        counting = false;
                        setEnabledFromCountdown(CountdownTextView.this, true);
                        setText(initText);
                        if (countdownListener != null) countdownListener.onFinish();
                    }
                });

    }

    public void cancelCountdown() {
        if (countDownHelper != null) {
            // Only clears the flag and stops the timer; it does not re-enable the view or restore
            // initText.
            counting = false;
            countDownHelper.cancel();
        }
    }

    @Override public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The flag is read before cancelCountdown clears it, so the restore below runs only if a
        // countdown was in progress.
        boolean wasCounting = counting;
        cancelCountdown();
        if (wasCounting) {
            // Puts back the enabled state and initial label, so a view attached again looks idle.
            setEnabledInner(true);
            setText(initText);
        }
    }

    @Override public void setEnabled(boolean enabled) {
        // Calls made during a countdown are dropped, not saved: a setEnabled(false) made then is
        // lost when onComplete re-enables the view.
        if (counting) {
            return;
        }
        super.setEnabled(enabled);
    }

    /**
     * Static route to the private setEnabledInner, used from the anonymous timer callback.
     */
    public static void setEnabledFromCountdown(CountdownTextView target,
        boolean enabled) {
        target.setEnabledInner(enabled);
    }

    private void setEnabledInner(boolean enabled) {
        // Calls the base method directly, skipping the counting check in the overridden
        // setEnabled.
        super.setEnabled(enabled);
    }

    public interface CountdownListener {

        void onStart();

        void onTick(long currentInterval);

        void onFinish();
    }
}
