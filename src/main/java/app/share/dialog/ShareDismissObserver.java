/*
 * Observes a Boolean and dismisses the given ShareDialog2 whenever the value is true; a false
 * value does nothing.
 */
package app.share.dialog;

import androidx.lifecycle.Observer;

public class ShareDismissObserver implements Observer<Boolean> {
    public final ShareDialog2 dialog;

    public ShareDismissObserver(ShareDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(Boolean aBoolean) {
        if (aBoolean) {
            dialog.dismiss();
        }
    }
}
