/*
 * Calls the owning CouponDialogFragment's onEnter on every change and ignores the value, which
 * CouponDialogViewModel sets to null for an empty list.
 */
package f.i.g.a.view;

import androidx.lifecycle.Observer;

public final class CouponDialogLoadConsumer implements Observer<Object> {
    public final CouponDialogFragment owner;

    public CouponDialogLoadConsumer(CouponDialogFragment couponDialogFragment) {
        this.owner = couponDialogFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.owner.onEnter();
    }
}
