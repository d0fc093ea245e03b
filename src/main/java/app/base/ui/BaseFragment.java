/*
 * Fragment base that inflates a subclass layout, can add a toolbar and a status view around it,
 * and reports lifecycle and navigation events to the SensorsData auto-tracker. onCreateView treats
 * this fragment as a BaseStatusFragment, takes its ToolbarConfig as statusDelegate, disables the
 * toolbar, and lets onConfigChanged opt in to a toolbar, status-bar padding or content. It then
 * fills in a default styler, an AppStatusView, and a StatusToolbar with back navigation and a
 * title, and returns the layout as wrapped by the delegate. The PageCallback methods switch the
 * status view between empty, error, loading and content states.
 */
package app.base.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import androidx.appcompat.widget.TintTypedArray;

import com.melsaria.common.R;
import com.melsaria.common.widget.StatusToolbar;
import com.melsaria.common.widget.status.StatusView;
import com.evdetec.common.widget.status.AppStatusView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;

import app.page.callback.PageCallback;
import app.status.StatusHolder;
import app.status.StatusViewProvider;
import app.toolbar.builder.BaseBuilder;
import app.toolbar.builder.ToolbarBuilder;
import app.ui.base.BaseStatusFragment;
import app.ui.toolbar.ToolbarConfig;
import app.ui.toolbar.ToolbarStyler;

public abstract class BaseFragment extends Fragment implements PageCallback, StatusViewProvider {

    /**
     * Created lazily from this fragment on the first onCreateView.
     */
    public com.trello.rxlifecycle2.LifecycleProvider<Lifecycle.Event> lifecycleSubject;
    /**
     * Set only when the delegate enables content; the PageCallback methods cast it to StatusView,
     * so it must be one.
     */
    public StatusHolder statusView;
    public View rootView;
    /**
     * Toolbar taken from the delegate, or created here, when the toolbar is enabled.
     */
    public StatusToolbar toolbar;
    public ToolbarBuilder statusDelegate;

    /**
     * Each PageCallback method maps a page event to a state: onEnter empty, onCancel2 error,
     * onLoad loading, onFinish content; with no status view they do nothing.
     */
    @Override
    public void onEnter() {
        if (statusView == null) {
            statusView = statusView;
        }
        if (statusView != null) {
            ((StatusView) statusView).showEmpty();
        }
    }

    @Override
    public void onCancel2() {
        if (statusView == null) {
            statusView = statusView;
        }
        if (statusView != null) {
            ((StatusView) statusView).showError();
        }
    }

    /**
     * <p>
     * default event for navigate back
     *
     * @param v navigation view
     */
    @SensorsDataInstrumented
    public void onNavigationClick(View v) {
        // The activity is null once the fragment is detached, so the back press is skipped then;
        // the click is tracked either way.
        if (getActivity() != null) getActivity().onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onLoad() {
        if (statusView == null) {
            statusView = statusView;
        }
        if (statusView != null) {
            ((StatusView) statusView).showLoading();
        }
    }

    @Override
    public void onFinish() {
        if (statusView == null) {
            statusView = statusView;
        }
        if (statusView != null) {
            ((StatusView) statusView).showContent();
        }
    }

    /**
     * @return layout id of layout XML
     */
    public abstract int getLayoutId();

    /**
     * Inflates the layout, sets up the optional toolbar and status view, and returns the wrapped view.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (lifecycleSubject == null) {
            lifecycleSubject = new AndroidLifecycle(this);
        }
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            View view = inflater.inflate(layoutId, null);
            rootView = view;
            final FragmentActivity hostActivity = getActivity();
            // Every concrete subclass must extend BaseStatusFragment, or these casts throw
            // ClassCastException; its config is created once and reused on later view creations.
            if (((BaseStatusFragment) this).toolbarConfig == null) {
                ((BaseStatusFragment) this).toolbarConfig = new ToolbarConfig<>(
                        ((BaseStatusFragment) this).activity);
            }
            ToolbarConfig toolbarBuilder = ((BaseStatusFragment) this).toolbarConfig;
            statusDelegate = toolbarBuilder;
            // The toolbar is reset to disabled on each creation, so onConfigChanged must enable it
            // again every time.
            toolbarBuilder.toolbarEnabled = false;
            final BaseStatusFragment uiContext = ((BaseStatusFragment) this);
            uiContext.onConfigChanged(toolbarBuilder);
            // Re-read from the field, so a config that onConfigChanged replaced is the one styled
            // and given content below, while statusDelegate keeps the earlier object.
            ToolbarConfig builder = uiContext.toolbarConfig;
            if (((builder).statusBarPadding || (builder).toolbarEnabled)) {
                // A styler is built from the title mode only when a toolbar or status-bar padding
                // is wanted and none was set.
                boolean nullFactory = builder.style == null;
                if (nullFactory) {
                    final ToolbarConfig builder1 = uiContext.toolbarConfig;
                    uiContext.toolbarConfig.style = new ToolbarStyler(builder1.titleMode);
                }
            }
            BaseBuilder builder2 = uiContext.toolbarConfig;
            if (builder2.contentEnabled) {
                // Whenever content is enabled, any holder set in onConfigChanged is replaced by a
                // fresh AppStatusView.
                builder2.content = new AppStatusView(uiContext.activity);
                builder2.contentEnabled = true;
            }
            if (statusDelegate.toolbarEnabled) {
                // Keeps a toolbar the config already holds; otherwise creates one and stores it
                // back in the config.
                if ((toolbar = statusDelegate.toolbar) == null) {
                    toolbar = new StatusToolbar(hostActivity, null);
                    statusDelegate.setToolbar(toolbar);
                }
            }
            if (statusDelegate.contentEnabled) {
                // Registering this fragment as provider lets the holder fetch rootView as content
                // and the state views, which are null by default.
                StatusHolder content = statusDelegate.content != null ? statusDelegate.content : new StatusView(hostActivity);
                statusView = content;
                content.setStatusViewProvider(this);
            }
            // Runs even when content is disabled, passing the current statusView, possibly null.
            statusDelegate.setContent(statusView);
            Toolbar toolbar = null;
            if (this.toolbar != null) toolbar = this.toolbar.getToolbar();
            if (toolbar != null) {
                // The theme's action bar up indicator is used only when no icon is set; the typed
                // array is recycled after reading.
                if (toolbar.getNavigationIcon() == null) {
                    TintTypedArray a = TintTypedArray.obtainStyledAttributes(
                            toolbar.getContext(),
                            null,
                            R.styleable.ActionBar,
                            R.attr.actionBarStyle,
                            0
                    );
                    final Drawable drawable = a.getDrawable(R.styleable.ActionBar_homeAsUpIndicator);
                    if (drawable != null) toolbar.setNavigationIcon(drawable);
                    a.recycle();
                }
                toolbar.setNavigationOnClickListener(this::onNavigationClick);
                Activity activity = getActivity();
                // Copies the activity title only when the toolbar has none, so a title set earlier
                // is kept.
                if (activity != null
                        && !TextUtils.isEmpty(activity.getTitle())
                        && TextUtils.isEmpty(toolbar.getTitle())) {
                    toolbar.setTitle(activity.getTitle());
                }
            }
            return statusDelegate.wrap(view);
        } else {
            // A zero layout id skips toolbar and status setup entirely.
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    @Override
    public final View getContentView(final Context context, final ViewGroup container) {
        return rootView;
    }

    @Nullable
    @Override
    public View getLoadingView(Context context, ViewGroup container) {
        return null;
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Nullable
    @Override
    public View getErrorView(Context context, ViewGroup container) {
        return null;
    }

    @Nullable
    @Override
    public View getEmptyView(Context context, ViewGroup container) {
        return null;
    }
}
