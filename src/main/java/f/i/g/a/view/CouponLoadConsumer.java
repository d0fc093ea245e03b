package f.i.g.a.view;

import c.o.q_2;

/**
 * Calls onEnter on the dialog and ignores the emitted value.
 */
public final class CouponLoadConsumer implements q_2<Object> {
    public final CouponDialog owner;

    public CouponLoadConsumer(CouponDialog couponDialog) {
        this.owner = couponDialog;
    }

    @Override // c.o.q_2
    public final void a(Object obj) {
        this.owner.onEnter();
    }
}
