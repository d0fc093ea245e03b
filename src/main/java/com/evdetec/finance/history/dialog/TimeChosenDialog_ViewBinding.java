/*
 * Butter Knife binding for TimeChosenDialog: the constructor finds the recycler view in the given
 * view and assigns it to the dialog, and unbind clears that field again, once only.
 */
package com.evdetec.finance.history.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.evdetec.finance.R;

import butterknife.internal.Utils;

public class TimeChosenDialog_ViewBinding implements Unbinder {
    public TimeChosenDialog target;

    public TimeChosenDialog_ViewBinding(TimeChosenDialog target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TimeChosenDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the field makes any second unbind fail fast with the exception
        // above.
        this.target = null;

        target.mRecyclerView = null;
    }
}
