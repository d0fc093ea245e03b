/*
 * Empty model that only passes construction through to BaseModel.
 */
package app.experience.model;

import framework.mvvm.core.BaseModel;


public class ExpCouponRecordModel extends BaseModel {
    public ExpCouponRecordModel() {
        super();
    }
}
