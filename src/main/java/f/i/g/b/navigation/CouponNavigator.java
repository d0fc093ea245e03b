package f.i.g.b.navigation;

import android.content.Context;

import l.g.b.b_2;

public final class CouponNavigator {

    /**
     * Opens the promo center activity by its route path. The context must not be null.
     */
    public static final void navigateToPromoCenter(Context context) {
        b_2.e(context, "context");
        f.d.a.a.b.a.c()
            .b("/promotion/PromoCenterActivity")
            .navigation(context);
    }
}
