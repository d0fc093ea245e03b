/*
 * Empty BaseModel subclass whose instance BankGuideViewModel passes to its superclass constructor.
 */
package finance.payment.model2;

import framework.mvvm.core.BaseModel;


public class BankChannelModel extends BaseModel {

}
