/*
 * A field-less marker event. Posting it on RxBus makes ExpCouponListFragment reload its list.
 */
package com.evdetec.finance.experience.bean;

import androidx.annotation.Keep;

@Keep
public class ExpCouponUseEvent {

    public ExpCouponUseEvent() {
    }
}
