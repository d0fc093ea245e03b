/*
 * Calls the owning CouponDialog's onCancel2 on every change of the observed value, which is
 * ignored.
 */
package f.i.g.a.view;

import androidx.lifecycle.Observer;

public final class CouponStatusConsumer implements Observer {
    public final CouponDialog owner;

    public CouponStatusConsumer(CouponDialog couponDialog) {
        this.owner = couponDialog;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.owner.onCancel2();
    }
}
