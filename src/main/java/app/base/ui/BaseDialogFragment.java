/*
 * Dialog fragment base that inflates a subclass layout and can wrap it in a status view that
 * switches between loading, empty, error and content states. onCreateView builds a BaseBuilder
 * with content turned off and lets configureStatus turn it on. It then stores the status holder in
 * statusView and registers this fragment as its view provider. The PageCallback methods later
 * drive that holder, and getContentView hands back the inflated rootView as the content state.
 */
package app.base.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import androidx.appcompat.app.AppCompatDialogFragment;

import app.page.callback.PageCallback;
import app.status.StatusHolder;
import app.status.StatusViewProvider;
import app.toolbar.builder.BaseBuilder;
import com.melsaria.common.widget.status.StatusView;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;

public abstract class BaseDialogFragment extends AppCompatDialogFragment implements PageCallback, StatusViewProvider {

    /**
     * Created lazily from this fragment the first time onCreateView runs.
     */
    public com.trello.rxlifecycle2.LifecycleProvider<Lifecycle.Event> lifecycleSubject;
    /**
     * Null unless a builder enabled content; the PageCallback methods cast it to StatusView, so it
     * must be one.
     */
    public StatusHolder statusView;
    public View rootView;
    public DialogInterface.OnDismissListener dismissListener;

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
     * Inflates the layout and, when the builder enables it, returns the status view wrapping it instead.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (lifecycleSubject == null) {
            lifecycleSubject = new AndroidLifecycle(this);
        }
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            // Inflated without a parent, so the root's XML layout params are dropped and the
            // MATCH_PARENT params set on the returned view replace them.
            View view = inflater.inflate(layoutId, null);
            rootView = view;
            final FragmentActivity hostActivity = getActivity();
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            BaseBuilder toolbarBuilder = new BaseBuilder<>(hostActivity);
            // Content starts disabled, so only a configureStatus override that sets contentEnabled
            // gets a status view.
            toolbarBuilder.contentEnabled = false;
            configureStatus(toolbarBuilder);
            if (toolbarBuilder.contentEnabled) {
                // Prefers a holder the override supplied, else a plain StatusView; as provider,
                // this fragment supplies rootView and the optional state views.
                statusView = toolbarBuilder.content != null ? toolbarBuilder.content : new StatusView(hostActivity);
                statusView.setStatusViewProvider(this);
            }
            // Called even when content stays disabled, passing whatever statusView already holds,
            // possibly null.
            toolbarBuilder.setContent(statusView);
            if (toolbarBuilder.contentEnabled) {
                // Falls back to the bare layout when the builder has no content or its holder has
                // no view.
                StatusHolder content = toolbarBuilder.content;
                if (content == null) {
                    view.setLayoutParams(lp);
                    return view;
                } else {
                    View contentView = content.getView();
                    if (contentView == null) {
                        view.setLayoutParams(lp);
                        return view;
                    } else {
                        contentView.setLayoutParams(lp);
                        return contentView;
                    }
                }
            } else {
                view.setLayoutParams(lp);
                return view;
            }
        } else {
            // A zero layout id skips all wrapping and defers to the superclass.
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public final View getContentView(final Context context, final ViewGroup container) {
        return rootView;
    }

    /**
     * Hook called during each onCreateView while content is disabled; the default leaves it
     * disabled.
     */
    public <B extends BaseBuilder> void configureStatus(BaseBuilder<B> builder) {

    }

    @Nullable
    @Override
    public View getLoadingView(Context context, ViewGroup container) {
        return null;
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
