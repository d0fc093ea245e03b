/*
 * Puts a StatusToolbar around a view: the constructor takes the builder's toolbar settings and
 * prepares the toolbar, and apply first lets BaseWrapper choose the content view, then wraps it
 * with the toolbar in a new parent. Layout mode 1 overlays the toolbar on the content in a
 * FrameLayout; any other mode stacks it above the content in a vertical LinearLayout. With no
 * toolbar, apply returns BaseWrapper's result alone.
 */
package app.toolbar.builder;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.melsaria.common.widget.StatusToolbar;

public class ToolbarWrapper extends BaseWrapper {

    public int layoutMode;

    public StatusToolbar toolbar;

    public ToolbarWrapper(ToolbarBuilder builder) {
        super(builder);
        toolbar = builder.toolbar;
        layoutMode = builder.layoutMode;
        // A disabled toolbar is dropped even when one was set.
        if (!builder.toolbarEnabled) {
            toolbar = null;
        }
        if (toolbar != null) {
            boolean showToolbar = toolbar.showToolbar = builder.statusBarPadding;
            if (!showToolbar) {
                Toolbar toolbarCache = toolbar.toolbar;
                if (toolbarCache != null) {
                    toolbar.removeView(toolbarCache);
                }
            } else {
                toolbar.ensureToolbar();
            }
            ViewGroup.LayoutParams params = toolbar.getLayoutParams();
            // Without existing params, the toolbar gets full width and its own content height.
            if (params == null) {
                params = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                toolbar.setLayoutParams(params);
            }
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public View apply(View view) {
        view = super.apply(view);
        // addView throws if the toolbar already has a parent, so a wrapper's toolbar can be
        // applied only once unless it is detached first.
        if (toolbar != null) {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            ViewGroup.LayoutParams viewParams = view.getLayoutParams();
            if (1 == layoutMode) {
                FrameLayout frameLayout = new FrameLayout(context);
                frameLayout.setLayoutParams(params);
                if (!(viewParams instanceof FrameLayout.LayoutParams)) {
                    viewParams = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                }
                view.setLayoutParams(viewParams);
                frameLayout.addView(view);
                // FrameLayout draws children in the order they are added, so adding the toolbar
                // second puts it over the content.
                frameLayout.addView(toolbar);
                view = frameLayout;
            } else {
                LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                linearLayout.setLayoutParams(params);
                linearLayout.addView(toolbar);
                if (!(viewParams instanceof LinearLayout.LayoutParams)) {
                    // Height 0 with weight 1 makes the content fill whatever height the toolbar
                    // leaves.
                    viewParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, 0);
                }
                ((LinearLayout.LayoutParams) viewParams).weight = 1;
                view.setLayoutParams(viewParams);
                linearLayout.addView(view);
                view = linearLayout;
            }
        }
        return view;
    }
}
