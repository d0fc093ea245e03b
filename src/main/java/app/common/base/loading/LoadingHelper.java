package app.common.base.loading;

import android.app.Activity;
import android.app.ProgressDialog;

import com.evdetec.common.R;

import java.lang.ref.WeakReference;

/**
 * Shows one loading dialog at a time over an activity, or hides it; dismissLoading closes it.
 */
public final class LoadingHelper {

    private static WeakReference<ProgressDialog> loading;

    private LoadingHelper() {
    }

    /** Shows the loading dialog over the activity when {@code show} is true, else only hides it. */
    public static void show(Activity activity, boolean show) {
        dismissLoading();
        if (!show || activity == null || activity.isFinishing()) {
            return;
        }
        ProgressDialog dialog = new ProgressDialog(activity, R.style.TransparentDialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setIndeterminate(false);
        dialog.setCancelable(false);
        loading = new WeakReference<>(dialog);
        dialog.show();
        // The layout is set after show(), which builds the dialog's own layout first.
        dialog.setContentView(R.layout.common_progress_loading_layout);
    }

    public static void dismissLoading() {
        ProgressDialog dialog = loading != null ? loading.get() : null;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        loading = null;
    }
}
