/*
 * Looks up the recycler view and the save-photo text view by id in the given root and assigns them
 * to the activity. It throws if either is missing or of another type. unbind nulls both fields and
 * the target, so a second unbind throws IllegalStateException.
 */
package com.evdetec.finance.payment.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdetec.finance.R;

public class PaymentVACodeActivity_ViewBinding implements Unbinder {
    public PaymentVACodeActivity target;

    public PaymentVACodeActivity_ViewBinding(PaymentVACodeActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mSavePhoto = Utils.findRequiredViewAsType(source, R.id.save_photo, "field 'mSavePhoto'", TextView.class);
    }

    @Override
    public void unbind() {
        PaymentVACodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSavePhoto = null;
    }
}
