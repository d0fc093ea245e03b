package finance.payment.model2;

import framework.mvvm.core.BaseModel;


/**
 * <p>
 * Description VA码
 */
public class VaCodeModel extends BaseModel {

}
