/*
 * A compound control that edits an amount with a text input flanked by minus and plus buttons,
 * where each tap moves the amount by stepValue and clamps it to minValue or maxValue. Step, min
 * and max come from the CommonAmountEditorView XML attributes and can be changed later through the
 * setters. An optional PlusMinusCallback is told about each tap only after the input has been
 * updated. Calling setMinusClick or setPlusClick replaces the built-in click handlers, so the
 * stepping, the callback and the click tracking no longer happen.
 */
package com.evdetec.finance.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evdetec.common.widget.AmountInputView;
import com.evdetec.finance.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import opendeposit.ui.AmountEditorListener;

public class AmountEditorView extends ConstraintLayout {
    public AmountInputView inputView;
    public View minusView;
    public View plusView;
    public double stepValue;
    public double minValue;
    public double maxValue;

    public PlusMinusCallback callback;

    public AmountEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.finance_amount_editor_layout, this);
        setBackgroundResource(R.drawable.finance_amount_edit_bkg_shape);
        inputView = findViewById(R.id.finance_amount_editor);
        minusView = findViewById(R.id.finance_icon_less_id);
        // The default handler steps the amount, then notifies the callback, then reports the click
        // to Sensors. Any PlusMinusCallback implementation may be set as the callback.
        minusView.setOnClickListener(v -> {
            decrease();
            if (callback != null)
                callback.decrease();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        plusView = findViewById(R.id.finance_icon_plus_id);
        plusView.setOnClickListener(v -> {
            increase();
            if (callback != null)
                callback.increase();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Without XML attributes all three limits stay at 0.0, so increase clamps every result to
        // 0 and the buttons change nothing until the setters are called.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonAmountEditorView, 0, 0);
            if (typedArray != null) {
                // A missing step attribute gives 0, so both buttons leave the amount unchanged
                // until setStepValue is called.
                stepValue = typedArray.getFloat(R.styleable.CommonAmountEditorView_step, 0f);
                maxValue = typedArray.getFloat(R.styleable.CommonAmountEditorView_max, Float.MAX_VALUE);
                // Float.MIN_VALUE is the smallest positive float, not a negative one, so the
                // default lower bound sits just above zero; stepping 0.5 down by 1 gives -0.5,
                // which is below it and is replaced by that bound.
                minValue = typedArray.getFloat(R.styleable.CommonAmountEditorView_min, Float.MIN_VALUE);
                typedArray.recycle();
            }
        }
    }

    public AmountInputView getEditTextView() {
        return inputView;
    }

    public String getFullInputNumber() {
        return inputView.getFullInputNumber();
    }

    public double getInputNumber() {
        return inputView.getInputNumber();
    }

    /**
     * Only the lower bound is checked here; an amount already above maxValue stays above it after
     * one step down. Example: amount 10, step 5, min 8 gives 5, which is below 8, so 8 is written
     * back.
     */
    public final void decrease() {
        double amount = inputView.getInputNumber();
        amount -= stepValue;
        if (amount < minValue) {
            inputView.setInputNumber(minValue);
        } else {
            inputView.setInputNumber(amount);
        }
    }

    /**
     * Example: amount 95, step 10, max 100 gives 105, which is above 100, so 100 is written back
     * instead of 105.
     */
    public final void increase() {
        double amount = inputView.getInputNumber();
        amount += stepValue;
        if (amount > maxValue) {
            inputView.setInputNumber(maxValue);
        } else {
            inputView.setInputNumber(amount);
        }
    }

    /**
     * Adds the watcher to the input without removing earlier ones, so calling this twice leaves
     * both watchers active.
     */
    public void setEditChangeListener(TextWatcher watcher) {
        inputView.addTextChangedListener(watcher);
    }

    public void setInputNumber(double amount) {
        inputView.setInputNumber(amount);
    }

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinValue(double minValue) {
        this.minValue = minValue;
    }

    /**
     * Replaces the default minus handler entirely; the new listener must do its own stepping and
     * callback notification if it needs them.
     */
    public void setMinusClick(OnClickListener listener) {
        minusView.setOnClickListener(listener);
    }

    public void setMinusEnable(boolean flag) {
        minusView.setEnabled(flag);
    }

    public void setPlusClick(OnClickListener listener) {
        plusView.setOnClickListener(listener);
    }

    public void setPlusEnable(boolean flag) {
        plusView.setEnabled(flag);
    }

    public void setPlusMinusCallback(PlusMinusCallback listener) {
        this.callback = listener;
    }

    public void setStepValue(double amount) {
        this.stepValue = amount;
    }

    public interface PlusMinusCallback {
        void increase();

        void decrease();
    }
}
