/*
 * Bridges a RequestAuthDialog to a BindingAccountViewHolder: agreeing passes the held view holder
 * to BindingAccountViewHolder.submitBinding, while ignoring the dialog does nothing.
 */
package app.binding.navigation;

import com.evdetec.finance.bindingaccount.viewholder.BindingAccountViewHolder;
import com.evdetec.finance.vip.dialog.RequestAuthDialog;

public class AuthDialogListener implements RequestAuthDialog.OnAuthListener {
    public final BindingAccountViewHolder viewHolder;

    public AuthDialogListener(BindingAccountViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onAgree(RequestAuthDialog dialog) {
        BindingAccountViewHolder.submitBinding(viewHolder);
    }

    @Override
    public void onIgnore(RequestAuthDialog dialog) {
    }
}
