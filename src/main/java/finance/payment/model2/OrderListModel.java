package finance.payment.model2;

import framework.mvvm.core.BaseModel;


/**
 * <p>
 * Description 理财订单列表数据获取
 */
public class OrderListModel extends BaseModel {

}
