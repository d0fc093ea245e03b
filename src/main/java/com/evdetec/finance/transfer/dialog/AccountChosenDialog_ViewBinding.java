/*
 * Connects the recycler view field of AccountChosenDialog to R.id.recycler_view in the given root
 * view, and unbind sets that field back to null.
 */
package com.evdetec.finance.transfer.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdetec.finance.R;

public class AccountChosenDialog_ViewBinding implements Unbinder {
    public AccountChosenDialog target;

    public AccountChosenDialog_ViewBinding(AccountChosenDialog target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AccountChosenDialog target = this.target;
        // The target is set to null on the first unbind, so a second call fails this check and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
