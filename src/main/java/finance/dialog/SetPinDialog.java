/*
 * A prompt asking the user to set a transfer PIN, run as a prioritised task through the activity's
 * pop-up queue instead of being shown directly. show() enqueues the task; the queue later calls
 * run(), which builds the confirm dialog once and reuses it. Dismissing the dialog asks the queue
 * to show the next pop-up. The activity must be an AppCompatActivity because both queue calls cast
 * it.
 */
package finance.dialog;

import android.app.Activity;
import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;

import com.evdetec.common.pop.PopManager;
import com.evdetec.finance.R;
import com.hss01248.dialog.interfaces.MyDialogListener;

import app.init.tracking.AppUtils;
import app.task.PriorityTask;
import personal.navigator.NavigatorHolder;
import app.widget.dialog.SimpleDialog;

public class SetPinDialog implements PriorityTask {

    public Activity activity;
    public Dialog dialog;

    public SetPinDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Queues this dialog with the activity's other pop-ups; it shows when its turn comes.
     */
    public void show() {
        PopManager.getInstance((AppCompatActivity) activity).enqueue(this);
    }

    @Override
    public void run() {
        // The first run builds and shows the dialog. Later runs only re-show it when it is not
        // already on screen, so it is never stacked twice.
        if (dialog == null) {
            SimpleDialog.ConfirmDialogBuilder builder = new SimpleDialog.ConfirmDialogBuilder(activity);
            builder.message = AppUtils.getString2(R.string.finance_set_pin_tips);
            builder.positiveText = AppUtils.getString2(R.string.finance_set_trasfer_pin);
            builder.messageGravity = 5;
            builder.listener = new MyDialogListener() {
                @Override
                public void onFirst() {
                    // The positive button sends the user to the profile screen; the second button
                    // does nothing beyond closing the dialog.
                    NavigatorHolder.getInstance().navigateToProfile(activity);
                }

                @Override
                public void onSecond() {
                }
            };
            dialog = builder.build().show();
        } else if (!dialog.isShowing()) {
            dialog.show();
        }

        // The dismiss listener is set on every run, so each dismissal, by either button, advances
        // the activity's pop-up queue.
        dialog.setOnDismissListener(dialogInterface -> {
            PopManager.getInstance((AppCompatActivity) activity).showNext();
        });
    }

    @Override
    public int getPriority() {
        // Returned to the pop-up queue to order this task among the activity's other pop-ups.
        return 19;
    }
}
