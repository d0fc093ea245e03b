package f.i.g.a.view;

import c.o.q_2;

/**
 * Calls onCancel2 on the dialog and ignores the emitted value.
 */
public final class CouponStatusConsumer implements q_2 {
    public final CouponDialog owner;

    public CouponStatusConsumer(CouponDialog couponDialog) {
        this.owner = couponDialog;
    }

    @Override // c.o.q_2
    public final void a(Object obj) {
        this.owner.onCancel2();
    }
}
