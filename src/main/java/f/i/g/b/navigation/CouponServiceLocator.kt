/*
 * Looks up the CouponService implementation through ARouter by its route path and casts it.
 */
package f.i.g.b.navigation

import com.alibaba.android.arouter.launcher.ARouter
import com.evdetec.promotion.coupon.service.CouponService

fun getCouponService(): CouponService {
    return ARouter.getInstance().build("/promotion/CouponService").navigation() as CouponService
}
