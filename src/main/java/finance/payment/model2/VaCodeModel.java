package finance.payment.model2;

import base.mvvm.BaseModel;

/**
 * <p>
 * Description VA码
 */
public class VaCodeModel extends BaseModel {

}
