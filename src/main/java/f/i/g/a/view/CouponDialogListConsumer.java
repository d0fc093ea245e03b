/*
 * Observes a CouponDialogFragment's coupon list: it calls onFinish, then passes the list unchanged
 * to the fragment's pageLoader through getAdapter.
 */
package f.i.g.a.view;

import androidx.lifecycle.Observer;

import java.util.List;

/**
 * The raw Observer type means the value is cast to List without any check of its elements.
 */
public final class CouponDialogListConsumer implements Observer {
    public final CouponDialogFragment owner;

    public CouponDialogListConsumer(CouponDialogFragment couponDialogFragment) {
        this.owner = couponDialogFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.owner.onFinish();
        CouponDialogFragment.getAdapter(this.owner).refreshData((List) obj);
    }
}
