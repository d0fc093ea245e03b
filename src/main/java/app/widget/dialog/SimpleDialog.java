package app.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hss01248.dialog.ActivityStackManager;
import com.hss01248.dialog.interfaces.MyDialogListener;

/**
 * A message dialog with a title, a message and up to two buttons. The first (confirm) button calls
 * the listener's onFirst, the second (cancel) button its onSecond; onShow and onDismiss follow the
 * dialog. With delaySecond set, the first button counts down and can be pressed only at the end.
 */
public class SimpleDialog {

    public Context context;
    public CharSequence title;
    public CharSequence message;
    public CharSequence confirmText;
    public CharSequence cancelText;
    public int messageGravity = Gravity.CENTER;
    public int buttonGravity = Gravity.END;
    public int maxLines;
    public int delaySecond;
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;
    public boolean hasShadow = true;
    public MyDialogListener confirmListener;

    public AlertDialog dialog;

    /**
     * @param context the activity to show in; null means the activity on top
     */
    public SimpleDialog(Context context) {
        this.context = context;
    }

    /**
     * Creates the dialog from the fields set so far.
     */
    public SimpleDialog build() {
        Context host = context != null ? context : ActivityStackManager.getInstance().getTopActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(host);
        builder.setTitle(title);
        builder.setMessage(message);
        if (confirmText != null) {
            builder.setPositiveButton(confirmText, (d, which) -> {
                if (confirmListener != null) {
                    confirmListener.onFirst();
                }
            });
        }
        if (cancelText != null) {
            builder.setNegativeButton(cancelText, (d, which) -> {
                if (confirmListener != null) {
                    confirmListener.onSecond();
                }
            });
        }
        builder.setCancelable(cancelable);
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.setOnShowListener(d -> onShown());
        dialog.setOnDismissListener(d -> {
            if (confirmListener != null) {
                confirmListener.onDismiss();
            }
        });
        return this;
    }

    /**
     * Shows the dialog, building it first if build() was not called; it is not shown once the
     * activity is finishing.
     *
     * @return the dialog
     */
    public AlertDialog show() {
        if (dialog == null) {
            build();
        }
        if (!(context instanceof Activity && ((Activity) context).isFinishing())) {
            dialog.show();
        }
        return dialog;
    }

    private void onShown() {
        TextView messageView = dialog.findViewById(android.R.id.message);
        if (messageView != null) {
            messageView.setGravity(messageGravity);
            if (maxLines > 0) {
                messageView.setMaxLines(maxLines);
            }
        }
        Button first = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (first != null && first.getParent() instanceof LinearLayout) {
            ((LinearLayout) first.getParent()).setGravity(buttonGravity);
        }
        Window window = dialog.getWindow();
        if (window != null && !hasShadow) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        if (first != null && delaySecond > 0) {
            countDown(first, delaySecond);
        }
        if (confirmListener != null) {
            confirmListener.onShow();
        }
    }

    /**
     * Keeps the button disabled and shows the seconds left after its text, once a second.
     */
    private void countDown(Button button, int seconds) {
        if (seconds <= 0 || !dialog.isShowing()) {
            button.setText(confirmText);
            button.setEnabled(true);
            return;
        }
        button.setEnabled(false);
        button.setText(confirmText + " (" + seconds + "s)");
        new Handler(Looper.getMainLooper()).postDelayed(() -> countDown(button, seconds - 1), 1000);
    }

    /**
     * Collects the texts, flags and listener of a SimpleDialog; build() makes the dialog.
     */
    public static class ConfirmDialogBuilder {

        public Context context;
        public CharSequence title;
        public CharSequence message;
        /** Text of the first button (onFirst). */
        public CharSequence positiveText;
        /** Text of the second button (onSecond). */
        public CharSequence negativeText;
        public int messageGravity = Gravity.CENTER;
        public int buttonGravity = Gravity.END;
        /** The button style asked for; the dialog has one look, so it is only kept. */
        public int dialogType;
        public int maxLines;
        public int delaySecond;
        public boolean cancelable = true;
        public boolean canceledOnTouchOutside = true;
        public boolean hasShadow = true;
        public MyDialogListener listener;

        public ConfirmDialogBuilder() {
        }

        public ConfirmDialogBuilder(Context context) {
            this.context = context;
        }

        public SimpleDialog build() {
            SimpleDialog simpleDialog = new SimpleDialog(context);
            simpleDialog.title = title;
            simpleDialog.message = message;
            simpleDialog.confirmText = positiveText;
            simpleDialog.cancelText = negativeText;
            simpleDialog.messageGravity = messageGravity;
            simpleDialog.buttonGravity = buttonGravity;
            simpleDialog.maxLines = maxLines;
            simpleDialog.delaySecond = delaySecond;
            simpleDialog.cancelable = cancelable;
            simpleDialog.canceledOnTouchOutside = canceledOnTouchOutside;
            simpleDialog.hasShadow = hasShadow;
            simpleDialog.confirmListener = listener;
            return simpleDialog.build();
        }
    }
}
