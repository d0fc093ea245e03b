/*
 * Opens the promotion center screen through ARouter using the /promotion/PromoCenterActivity
 * route; the context must not be null.
 */
package f.i.g.b.navigation;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class CouponNavigator {

    public static final void navigateToPromoCenter(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
            .build("/promotion/PromoCenterActivity")
            .navigation(context);
    }
}
