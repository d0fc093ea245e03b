/*
 * Styles a StatusToolbar: bindToolbar stores the toolbar views, picks a background from the style
 * code and turns off the status-bar foreground. Titles go to the activity when one was given and
 * otherwise to the inner toolbar. A right-side custom view can be inflated once.
 */
package app.ui.toolbar;

import android.app.Activity;
import android.view.View;
import android.view.ViewStub;

import androidx.appcompat.widget.Toolbar;

import app.init.tracking.AppUtils;

import com.melsaria.common.widget.StatusToolbar;
import com.evdetec.common.R;

/**
 * A default implementation of {@link ToolbarStyle}
 */
public class ToolbarStyler implements ToolbarStyle {
    public StatusToolbar statusToolbar;
    public Toolbar toolbar;
    public View customView;
    public Activity activity;
    /**
     * Style code 2 gives a white background and 1 a transparent one; any other value leaves the
     * background as it is.
     */
    public int toolbarStyle;
    public ViewStub rightContainer;

    public ToolbarStyler(int style) {
        toolbarStyle = style;
    }

    public ToolbarStyler(Activity activity, int style) {
        this.activity = activity;
        toolbarStyle = style;
    }

    public void resetNavigationIcon() {
        toolbar.setNavigationIcon(null);
    }

    /**
     * Must run before resetNavigationIcon, applyTransparentBackground or setTitleText without an
     * activity, because those use the fields set here.
     */
    public void bindToolbar(View rootView, StatusToolbar toolbar) {
        statusToolbar = toolbar;
        this.toolbar = toolbar.getToolbar();
        rightContainer = toolbar.findViewById(R.id.toolbar_right_container);
        if (toolbarStyle == 2) {
            int bgColor = AppUtils.getColor(R.color.white);
            statusToolbar.setBackgroundColor(bgColor);
        } else if (toolbarStyle == 1) {
            applyTransparentBackground();
        }
        if (statusToolbar != null) {
            statusToolbar.setStatusBarForeground(false);
        }
    }

    public void applyTransparentBackground() {
        int transparent = AppUtils.getColor(android.R.color.transparent);
        statusToolbar.setBackgroundColor(transparent);
    }

    public void inflateRightContainer(int layoutRes) {
        // Inflates only on the first call; later calls with another layout are ignored, and
        // nothing happens if the container id was not found.
        if (customView == null && this.rightContainer != null) {
            this.rightContainer.setLayoutResource(layoutRes);
            this.customView = rightContainer.inflate();
        }
    }

    public void setTitleRes(int title) {
        setTitleText(AppUtils.getString2(title));
    }

    public void setTitleText(CharSequence title) {
        // The title goes to the activity when one was given; otherwise it goes to the inner
        // toolbar, which bindToolbar must have set.
        if (activity != null) {
            activity.setTitle(title);
        } else {
            toolbar.setTitle(title);
        }
    }
}
