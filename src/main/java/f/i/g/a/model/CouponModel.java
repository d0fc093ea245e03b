/*
 * Provides an empty BaseModel subclass, which both coupon view models construct as their
 * repository.
 */
package f.i.g.a.model;

import framework.mvvm.core.BaseModel;


public final class CouponModel extends BaseModel {
}
