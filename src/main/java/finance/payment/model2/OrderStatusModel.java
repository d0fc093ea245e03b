/*
 * Empty BaseModel subclass whose instance OrderStatusViewModel passes to its superclass
 * constructor.
 */
package finance.payment.model2;

import framework.mvvm.core.BaseModel;


public class OrderStatusModel extends BaseModel {
}
