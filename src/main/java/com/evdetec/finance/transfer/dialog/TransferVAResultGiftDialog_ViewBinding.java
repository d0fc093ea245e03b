/*
 * Binds the dialog's image view from its root view on construction and clears it again on unbind.
 */
package com.evdetec.finance.transfer.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.evdetec.finance.R;

import butterknife.internal.Utils;

public class TransferVAResultGiftDialog_ViewBinding implements Unbinder {
    public TransferVAResultGiftDialog target;

    public TransferVAResultGiftDialog_ViewBinding(TransferVAResultGiftDialog transferVAResultGiftDialog, View view) {
        this.target = transferVAResultGiftDialog;
        transferVAResultGiftDialog.imageView = Utils.findRequiredViewAsType(view, R.id.iv_image, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        TransferVAResultGiftDialog transferVAResultGiftDialog = this.target;
        // A null target means unbind already ran, so a second call throws instead of silently
        // doing nothing.
        if (transferVAResultGiftDialog != null) {
            this.target = null;
            transferVAResultGiftDialog.imageView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
