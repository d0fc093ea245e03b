/*
 * A vertical layout that places a view the height of the status bar above a toolbar, colors that
 * view, and passes a light-or-dark choice to StatusBarUtils.setLightStatusBar. The toolbar is
 * searched for among the children, and it is created after inflation or on attach if show_toolbar
 * allows. A hierarchy listener keeps the toolbar field in step with added and removed children and
 * forwards events to any outside listener. setStatusBarForeground is the only path to the activity
 * and skips calls that repeat the last value.
 */
package com.melsaria.common.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.melsaria.common.R;

import app.base.util.statusbar.StatusBarUtils;

public class StatusToolbar extends LinearLayout {
    public View statusBar;
    public Toolbar toolbar;
    public Activity activity;
    public boolean showToolbar;
    public final ChildHierarchyListener hierarchyListener;

    public StatusToolbar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setOrientation(VERTICAL);
        // With any other context, activity stays null and setStatusBarForeground does nothing.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        TypedArray typed = context.obtainStyledAttributes(attrs, R.styleable.StatusToolbar);
        showToolbar = typed.getBoolean(R.styleable.StatusToolbar_show_toolbar, true);
        // Inflated children are added after the constructor, so this usually finds none, and
        // onFinishInflate searches again.
        toolbar = findToolbarIn(this);
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(context);
        // With a height of 0 or less, no status bar view exists, and the setters that use
        // statusBar do nothing.
        if (statusBarHeight > 0) {
            statusBar = new View(context);
            // Index 0 keeps this view above all children, including inflated ones, which are
            // appended after it.
            addView(statusBar, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight));
            if (statusBar != null) {
                StatusBarUtils.setTransparentStatusBar(activity);
            }
            Drawable backgroundDrawable = typed.getDrawable(R.styleable.StatusToolbar_status_background);
            setStatusBar(backgroundDrawable);
            // Without status_background, the icon choice falls back to this layout's own
            // background, but only if that is a plain color.
            if (backgroundDrawable == null && getBackground() instanceof ColorDrawable) {
                setStatusBarForeground(isLightColor(((ColorDrawable) getBackground()).getColor()));
            }
        }
        typed.recycle();
        hierarchyListener = new ChildHierarchyListener();
        // This goes through super because the override below only stores an outside listener as
        // the delegate.
        super.setOnHierarchyChangeListener(hierarchyListener);
    }

    // True when the color's inverted perceived luminance is at least one half
    public static boolean isLightColor(int color) {
        // White (255,255,255) gives 1 - 1 = 0 and returns false. Black gives 1 and returns true.
        // Grey 128 gives about 0.498 and returns false.
        return 1.0 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255 >= 0.5;
    }

    public final void ensureToolbar() {
        // Once a toolbar exists, further calls do nothing. setToolbar appends the new toolbar
        // after the status bar view.
        if (toolbar == null && showToolbar) {
            setToolbar(new Toolbar(getContext(), null));
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Reassigns even if the listener already set the field, taking the first toolbar in
        // depth-first child order.
        toolbar = findToolbarIn(this);
        ensureToolbar();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Covers layouts built in code, which get no onFinishInflate call.
        ensureToolbar();
    }

    /**
     * Depth-first search that checks root itself first and returns the first Toolbar found, or
     * null.
     */
    public final Toolbar findToolbarIn(View root) {
        if (root instanceof Toolbar) {
            return (Toolbar) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                Toolbar toolbar = findToolbarIn(group.getChildAt(i));
                if (toolbar != null) {
                    return toolbar;
                }
            }
        }
        return null;
    }

    public View getStatusBar() {
        return statusBar;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public void setBackground(Drawable background) {
        super.setBackground(background);
        // The statusBar check also covers setBackground calls made by the superclass constructor,
        // before the status bar view exists. This layout's color drives the icons only while the
        // status bar view has no background of its own.
        if (statusBar != null && statusBar.getBackground() == null && getBackground() instanceof ColorDrawable) {
            setStatusBarForeground(isLightColor(((ColorDrawable) getBackground()).getColor()));
        }
    }


    @Override
    public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
        // Storing the outside listener as the delegate, rather than replacing hierarchyListener,
        // keeps toolbar tracking working.
        hierarchyListener.delegate = listener;
    }

    public void setStatusBar(Drawable drawable) {
        if (statusBar != null) {
            statusBar.setBackground(drawable);
            // Only a ColorDrawable updates the icons. Other drawables, or null, leave the last
            // choice unchanged.
            if (drawable instanceof ColorDrawable) {
                setStatusBarForeground(isLightColor(((ColorDrawable) drawable).getColor()));
            }
        }
    }

    public void setStatusBarColor(int color) {
        if (statusBar != null) {
            statusBar.setBackgroundColor(color);
            setStatusBarForeground(isLightColor(color));
        }
    }

    public boolean foregroundInitialized;
    public boolean lightForeground;

    @SuppressLint("PrivateApi")
    public void setStatusBarForeground(boolean light) {
        if (activity == null) {
            return;
        }
        // foregroundInitialized lets the first call through even when light equals the default
        // false.
        if (foregroundInitialized && light == lightForeground) {
            return;
        }
        lightForeground = light;
        foregroundInitialized = true;
        StatusBarUtils.setLightStatusBar(activity, lightForeground);
    }

    public void setStatusBarResource(int resid) {
        if (statusBar != null) {
            // Unlike the other setters, this one leaves the icon choice unchanged.
            statusBar.setBackgroundResource(resid);
        }
    }

    public void setToolbar(Toolbar toolbar) {
        if (toolbar == null) {
            return;
        }
        if (this.toolbar != null) {
            // Removing the old toolbar makes the listener clear the field, and the assignment
            // below then sets the new one.
            removeView(this.toolbar);
        }
        this.toolbar = toolbar;
        // A view can have only one parent, so it is detached first. If that parent is this layout,
        // the listener briefly clears the field and addView restores it.
        if (toolbar.getParent() instanceof ViewGroup) {
            ((ViewGroup) toolbar.getParent()).removeView(toolbar);
        }
        addView(toolbar);
    }

    public static Toolbar findToolbar(StatusToolbar statusToolbar, View root) {
        return statusToolbar.findToolbarIn(root);
    }

    // Tracks the toolbar among added and removed children and forwards to the outside listener
    public class ChildHierarchyListener implements OnHierarchyChangeListener {
        public OnHierarchyChangeListener delegate;

        @Override
        public void onChildViewAdded(View parent, View child) {
            // A toolbar anywhere inside the added child replaces the tracked one, so the most
            // recently added toolbar wins.
            Toolbar added = findToolbar(StatusToolbar.this, child);
            if (added != null) {
                toolbar = added;
            }
            if (delegate != null) {
                delegate.onChildViewAdded(parent, child);
            }
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
            Toolbar toolbar = findToolbar(StatusToolbar.this, child);
            // The field is cleared only when the first toolbar found in the removed child is the
            // tracked one. Removing some other toolbar leaves it alone.
            if (toolbar != null && toolbar == StatusToolbar.this.toolbar) {
                StatusToolbar.this.toolbar = null;
            }
            if (delegate != null) {
                delegate.onChildViewRemoved(parent, child);
            }
        }
    }
}
