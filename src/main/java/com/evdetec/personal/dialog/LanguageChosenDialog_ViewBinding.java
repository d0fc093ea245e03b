/*
 * Butter Knife binding for LanguageChosenDialog. The constructor looks up the required
 * RecyclerView by id into the dialog's field. unbind clears that field once and throws
 * IllegalStateException on a second call, because target is already null by then.
 */
package com.evdetec.personal.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdetec.personal.R;

public class LanguageChosenDialog_ViewBinding implements Unbinder {
    public LanguageChosenDialog target;

    public LanguageChosenDialog_ViewBinding(LanguageChosenDialog target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LanguageChosenDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
