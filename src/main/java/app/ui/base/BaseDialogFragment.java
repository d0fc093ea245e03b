/*
 * Abstract dialog fragment base that keeps the attached activity, binds views with ButterKnife
 * once the view exists and unbinds them in onDestroy. It sends screen-view analytics events, BEGIN
 * on resume and END on pause, but only when tracking is on and both pageName and pageParam are
 * non-empty. onViewCreated wires the status view's retry button to onRetry and installs a dismiss
 * listener that forwards to the optional onDismissListener. show removes an instance that is
 * already added before showing it again, and a throwable while showing makes the fragment dismiss
 * itself without the state-loss check.
 */
package app.ui.base;

import app.toast.ToastUtils;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.analytics.event.ScreenViewEventBuilder;
import app.mvp.view.IBaseView;
import app.toolbar.builder.BaseBuilder;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyvotix.commom.event.EventType;
import com.evdetec.common.widget.status.AppErrorView;
import com.evdetec.common.widget.status.AppStatusView;

import java.util.Map;

@SuppressWarnings("all")
public abstract class BaseDialogFragment extends app.base.ui.BaseDialogFragment implements IBaseView {
    /**
     * Assigned in onAttach by casting the context to Activity, so it is null before attach.
     */
    public Activity activity;
    /**
     * Created on each onViewCreated and released in onDestroy, not in onDestroyView.
     */
    public Unbinder unbinder;
    /**
     * Read only when the dialog is dismissed, so callers may set it before or after the view is
     * created; null means nothing is forwarded.
     */
    public DialogInterface.OnDismissListener onDismissListener;
    /**
     * pageName is sent as the page id and pageParam as the page name; if either is empty, no begin
     * or end event is sent.
     */
    public String pageName, pageParam;
    /**
     * Gates the events from onResume, onPause and setPageInfo; a direct call to sendBeginEvent
     * ignores it.
     */
    public boolean trackEnabled = true;

    @Override
    public <B extends BaseBuilder> void configureStatus(@NonNull BaseBuilder<B> builder) {
        // The content view is replaced only when the builder already has content enabled; the
        // AppStatusView is built from activity, which is null before onAttach.
        if (builder.contentEnabled) {
            builder.content = new AppStatusView(activity);
            builder.contentEnabled = true;
        }
    }

    @Override
    public void showToast(String text) {
        // TextUtils.isEmpty is true for both null and "", so neither of them shows a toast.
        if (!TextUtils.isEmpty(text)) {
            ToastUtils.show(text);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A fragment that was added without dialog mode is dismissed at once instead of being
        // shown inline.
        if (!getShowsDialog()) {
            dismiss();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the same checks as sendBeginEvent plus trackEnabled, and sends an END event, so a
        // page that sent no BEGIN sends no END either.
        if (trackEnabled && !TextUtils.isEmpty(pageName) && !TextUtils.isEmpty(pageParam)) {
            ScreenViewEventBuilder event = new ScreenViewEventBuilder();
            event.withPageId(pageName);
            event.withPageName(pageParam);
            event.withViewType(EventType.END);
            event.putAll(getEventParams());
            event.track2();
        }
    }

    /**
     * Override to attach extra key/value pairs to both the BEGIN and END events; the default adds
     * none by returning null.
     */
    public Map<String, String> getEventParams() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (trackEnabled) {
            sendBeginEvent();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Retry is wired only when the inherited statusView is an AppStatusView that has an error
        // view; otherwise onRetry is never called.
        if (statusView instanceof AppStatusView) {
            AppErrorView errorView = ((AppStatusView) statusView).getAppErrorView();
            if (errorView != null) {
                errorView.setRetryClickListener(this::onRetry);
            }
        }
        // Assigns the inherited dismissListener field; the lambda checks onDismissListener on
        // every dismiss.
        dismissListener = dialogInterface -> {
            if (onDismissListener != null) {
                onDismissListener.onDismiss(dialogInterface);
            }
        };
        // Binding runs last, after the base view setup, and replaces the unbinder that an earlier
        // view created.
        unbinder = ButterKnife.bind(BaseDialogFragment.this, view);
    }

    /**
     * Final so that the BEGIN and END events keep the same guard. Example: pageName "home" with an
     * empty pageParam sends nothing.
     */
    public final void sendBeginEvent() {
        if (!TextUtils.isEmpty(pageName) && !TextUtils.isEmpty(pageParam)) {
            ScreenViewEventBuilder event = new ScreenViewEventBuilder();
            event.withPageId(pageName);
            event.withPageName(pageParam);
            event.withViewType(EventType.BEGIN);
            event.putAll(getEventParams());
            event.track2();
        }
    }

    public void setPageInfo(String pageName, String pageParam) {
        this.pageName = pageName;
        this.pageParam = pageParam;
        // If the fragment is already resumed, onResume has already run, so BEGIN is sent here.
        // Before resume, onResume sends it later, which avoids sending it twice.
        if (isResumed() && trackEnabled) {
            sendBeginEvent();
        }
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        // AppCompatDialog needs supportRequestWindowFeature to hide the title; a plain Dialog uses
        // requestWindowFeature.
        if (dialog instanceof AppCompatDialog) {
            ((AppCompatDialog) dialog).supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        } else {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
    }

    /**
     * Called by the status view's retry button. The default does nothing.
     */
    public void onRetry(View view) {

    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // An instance that is already added is removed in its own committed transaction before
            // it is shown again; the tag argument is dropped and the dialog is shown with a null
            // tag.
            if (isAdded()) {
                FragmentTransaction ft = manager.beginTransaction();
                ft.remove(this);
                ft.commit();
            }
            super.show(manager, null);
        } catch (Throwable throwable) {
            // Any throwable from the transaction or from show is swallowed here, and the fragment
            // is dismissed without the state-loss check.
            dismissAllowingStateLoss();
        }
    }

    /**
     * Shows the dialog with a null tag; a throwable that still escapes show is caught the same
     * way.
     */
    public void showDialogSafely(FragmentManager fragmentManager) {
        try {
            show(fragmentManager, null);
        } catch (Throwable throwable) {
            dismissAllowingStateLoss();
        }
    }
}
