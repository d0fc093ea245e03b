/*
 * A dialog listener whose constructor and both button callbacks do nothing, so the first and
 * second buttons trigger no action of their own.
 */
package app.binding.navigation;

import com.evdetec.finance.bindingaccount.viewholder.BindingSuccessViewHolder;
import com.hss01248.dialog.interfaces.MyDialogListener;

public class SuccessDialogListener extends MyDialogListener {

    public SuccessDialogListener(BindingSuccessViewHolder viewHolder) {

    }

    @Override
    public void onFirst() {
    }

    @Override
    public void onSecond() {

    }
}
