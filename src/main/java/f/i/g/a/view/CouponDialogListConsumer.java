package f.i.g.a.view;

import c.o.q_2;

import java.util.List;

public final class CouponDialogListConsumer implements q_2 {
    public final CouponDialogFragment owner;

    public CouponDialogListConsumer(CouponDialogFragment couponDialogFragment) {
        this.owner = couponDialogFragment;
    }

    @Override // c.o.q_2
    public final void a(Object obj) {
        // onFinish runs before refreshData, and a null list is passed through unchanged.
        this.owner.onFinish();
        CouponDialogFragment.getAdapter(this.owner).refreshData((List) obj);
    }
}
