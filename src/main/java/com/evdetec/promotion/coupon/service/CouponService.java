/*
 * Provider interface that hands out the coupon list fragment and the coupon fragment.
 */
package com.evdetec.promotion.coupon.service;

import com.alibaba.android.arouter.facade.template.IProvider;

import f.i.g.a.view.BaseCouponFragment;

public interface CouponService extends IProvider {
    BaseCouponFragment getCouponListFragment();
    BaseCouponFragment getCouponFragment();
}
