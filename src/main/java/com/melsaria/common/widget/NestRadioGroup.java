package com.melsaria.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A radio group whose checkable items (radio buttons or CompoundImageViews) may sit at any depth
 * below it. Checking one unchecks the others and tells the listeners the item's position, its
 * position counting the checkable items in layout order.
 */
public class NestRadioGroup extends LinearLayout {

    public List<OnTabCheckedListener> onTabCheckedListeners;

    public final CheckedStateTracker checkedStateTracker = new CheckedStateTracker();

    public View checkedView;

    public boolean protectFromCheckedChange;

    public NestRadioGroup(Context context) {
        this(context, null);
    }

    public NestRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        track(child);
    }

    private void track(View view) {
        if (view instanceof CompoundButton) {
            ((CompoundButton) view).setOnCheckedChangeListener(checkedStateTracker);
        } else if (view instanceof CompoundImageView) {
            ((CompoundImageView) view).setOnCheckedChangeListener(checkedStateTracker);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                track(group.getChildAt(i));
            }
        }
    }

    /**
     * @return the checkable items below this group, in layout order
     */
    public List<View> getCheckables() {
        List<View> result = new ArrayList<>();
        collect(this, result);
        return result;
    }

    private static void collect(ViewGroup group, List<View> result) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Checkable) {
                result.add(child);
            } else if (child instanceof ViewGroup) {
                collect((ViewGroup) child, result);
            }
        }
    }

    /**
     * Checks the item at the position; nothing happens when there is none.
     */
    public void checkPosition(int position) {
        List<View> items = getCheckables();
        if (position >= 0 && position < items.size()) {
            View item = items.get(position);
            if (((Checkable) item).isChecked()) {
                onChecked(item);
            } else {
                ((Checkable) item).setChecked(true);
            }
        }
    }

    private void onChecked(View view) {
        protectFromCheckedChange = true;
        List<View> items = getCheckables();
        for (View item : items) {
            if (item != view) {
                ((Checkable) item).setChecked(false);
            }
        }
        protectFromCheckedChange = false;
        checkedView = view;
        if (onTabCheckedListeners != null) {
            int position = items.indexOf(view);
            for (OnTabCheckedListener listener : new ArrayList<>(onTabCheckedListeners)) {
                listener.onTabChecked(position, this, view, (Checkable) view);
            }
        }
    }

    /**
     * Hears the items being checked and keeps only one of them checked.
     */
    public class CheckedStateTracker implements CompoundButton.OnCheckedChangeListener,
            CompoundImageView.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (!protectFromCheckedChange && isChecked) {
                onChecked(buttonView);
            }
        }

        public void onCheckedChanged(CompoundImageView view) {
            if (!protectFromCheckedChange && view.isChecked()) {
                onChecked(view);
            }
        }
    }

    /**
     * Told which item was checked.
     */
    public interface OnTabCheckedListener {

        void onTabChecked(int position, NestRadioGroup group, View child, Checkable checkable);
    }
}
