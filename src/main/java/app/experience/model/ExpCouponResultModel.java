/*
 * Empty model that only passes construction through to BaseModel.
 */
package app.experience.model;

import framework.mvvm.core.BaseModel;


public class ExpCouponResultModel extends BaseModel {
    public ExpCouponResultModel() {
        super();
    }
}
