/*
 * Calls the owning CouponDialogFragment's onCancel2 on every change of the view model's
 * errorLiveData; the value itself is ignored.
 */
package f.i.g.a.view;

import androidx.lifecycle.Observer;

public final class CouponDialogStatusConsumer implements Observer {
    public final CouponDialogFragment owner;

    public CouponDialogStatusConsumer(CouponDialogFragment couponDialogFragment) {
        this.owner = couponDialogFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.owner.onCancel2();
    }
}
