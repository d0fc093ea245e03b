/*
 * Calls the owning CouponDialog's onEnter on every change of the observed value, which is ignored.
 */
package f.i.g.a.view;

import androidx.lifecycle.Observer;

public final class CouponLoadConsumer implements Observer<Object> {
    public final CouponDialog owner;

    public CouponLoadConsumer(CouponDialog couponDialog) {
        this.owner = couponDialog;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.owner.onEnter();
    }
}
