/*
 * An image view that keeps a checked flag, shows it as the checked drawable state and flips it on
 * each click. setChecked is the single path that changes the flag, refreshes the drawable state so
 * onCreateDrawableState can add state_checked, and then notifies the listener.
 */
package com.melsaria.common.widget;

import android.view.SoundEffectConstants;
import android.widget.Checkable;

public class CompoundImageView extends androidx.appcompat.widget.AppCompatImageView implements Checkable {
    public boolean checked;

    public static final int[] CHECKED_STATE_SET = {
            android.R.attr.state_checked
    };
    public CompoundImageView.OnCheckedChangeListener checkedChangeListener;

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // The extra slot is room for state_checked, which mergeDrawableStates writes into this
        // same array.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (this.isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public boolean performClick() {
        // Toggling first means a click listener already sees the new state.
        toggle();
        final boolean handled = super.performClick();
        if (!handled) {
            // View only makes a sound effect if the onClickListener was
            // called, so we'll need to make one here instead.
            playSoundEffect(SoundEffectConstants.CLICK);
        }

        return handled;
    }

    @Override
    public void setChecked(boolean checked) {
        if (checked != this.checked) {
            this.checked = checked;
            refreshDrawableState();
            // The listener is called as NestRadioGroup.CheckedStateTracker, so any listener set
            // here must be of that type.
            if (null != checkedChangeListener) {
                ((NestRadioGroup.CheckedStateTracker) checkedChangeListener).onCheckedChanged(this);
            }
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    protected CompoundImageView() {
        super(null);
    }

    public interface OnCheckedChangeListener {
    }
}
