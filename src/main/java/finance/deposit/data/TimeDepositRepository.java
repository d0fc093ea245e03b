/*
 * Zip combiner for the time-deposit screen that merges the holdings list, order count and assets
 * responses into one TimeDepositData entity for TimeDepositCallback.
 */
package finance.deposit.data;

import framework.mvvm.core.BaseModel;

import com.evdetec.finance.deposit.bean.TimeOrderCountItemBean;
import com.evdetec.finance.portfolio.entity.TimeDeposit;
import com.zalvevo.silvrrbase.mvvm.BaseEntity;

import deposit.home.model.TimeDepositData;

import java.util.List;

public class TimeDepositRepository extends BaseModel {

    /**
     * The list and the assets are all-or-nothing, and the list error takes precedence when both
     * failed. The order count never sets an error; if it failed, a fresh empty
     * TimeOrderCountItemBean is used. Example: list ok and assets failed gives items and
     * timeDeposit null, errCode from the assets, and orderCount still set.
     */
    public static BaseEntity combineTimeDeposit(BaseEntity listEntity,
                                                BaseEntity countEntity,
                                                BaseEntity timeDepositEntity) throws Exception {
        BaseEntity result = new BaseEntity();
        TimeDepositData data = new TimeDepositData();
        if (listEntity.isResultSuccess() && timeDepositEntity.isResultSuccess()) {
            data.timeDepositItems = (List) listEntity.data;
            data.timeDeposit = (TimeDeposit) timeDepositEntity.data;
        } else if (!listEntity.isResultSuccess()) {
            result.errCode = listEntity.errCode;
            result.errMsg = listEntity.errMsg;
        } else {
            result.errCode = timeDepositEntity.errCode;
            result.errMsg = timeDepositEntity.errMsg;
        }
        if (countEntity.isResultSuccess()) {
            data.orderCount = (TimeOrderCountItemBean) countEntity.data;
        } else {
            data.orderCount = new TimeOrderCountItemBean();
        }
        result.data = data;
        return result;
    }
}
