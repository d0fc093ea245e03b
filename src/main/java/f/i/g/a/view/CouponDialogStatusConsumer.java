package f.i.g.a.view;

import c.o.q_2;

/**
 * Observes errors and calls onCancel2 on the fragment. The message is ignored.
 */
public final class CouponDialogStatusConsumer implements q_2 {
    public final CouponDialogFragment owner;

    public CouponDialogStatusConsumer(CouponDialogFragment couponDialogFragment) {
        this.owner = couponDialogFragment;
    }

    @Override // c.o.q_2
    public final void a(Object obj) {
        this.owner.onCancel2();
    }
}
