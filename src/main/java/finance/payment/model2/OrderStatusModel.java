package finance.payment.model2;

import base.mvvm.BaseModel;

/**
 * Holds no state of its own; OrderStatusViewModel passes it to BaseViewModel.
 */
public class OrderStatusModel extends BaseModel {
}
