/*
 * Butter Knife binding for LostPhoneDialog. The constructor resolves the required views by id,
 * assigns the two TextView fields, and gives the link, cancel and call views a listener that
 * forwards to the dialog's onClick. It keeps its own references to those three views so that
 * unbind can detach their listeners.
 */
package com.evdetec.personal.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdetec.personal.R;

public class LostPhoneDialog_ViewBinding implements Unbinder {
    public LostPhoneDialog target;

    public View linkView;
    public View cancelView;
    public View callView;

    public LostPhoneDialog_ViewBinding(final LostPhoneDialog target, View source) {
        this.target = target;

        target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
        View view;
        // tv_link is both a field and a click target, so one lookup serves both: the view is cast
        // into tvLink and also kept as linkView.
        view = Utils.findRequiredView(source, R.id.tv_link, "field 'tvLink' and method 'onClick'");
        target.tvLink = Utils.castView(view, R.id.tv_link, "field 'tvLink'", TextView.class);
        linkView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession before forwarding
        // to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_call, "method 'onClick'");
        callView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        LostPhoneDialog target = this.target;
        // A second unbind fails here, since the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTel = null;
        target.tvLink = null;

        // Removing the listeners releases the anonymous classes, which hold the dialog through
        // target.
        linkView.setOnClickListener(null);
        linkView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        callView.setOnClickListener(null);
        callView = null;
    }
}
