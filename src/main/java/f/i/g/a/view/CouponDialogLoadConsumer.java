package f.i.g.a.view;

import c.o.q_2;

/**
 * Observes the empty signal and calls onEnter on the fragment.
 */
public final class CouponDialogLoadConsumer implements q_2<Object> {
    public final CouponDialogFragment owner;

    public CouponDialogLoadConsumer(CouponDialogFragment couponDialogFragment) {
        this.owner = couponDialogFragment;
    }

    @Override // c.o.q_2
    public final void a(Object obj) {
        this.owner.onEnter();
    }
}
