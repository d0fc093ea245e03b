/*
 * Holder for time-deposit data: the deposit summary, the order count and the list of individual
 * time-deposit item beans.
 */
package deposit.home.model;

import com.evdetec.finance.deposit.bean.TimeDepositItemBean;
import com.evdetec.finance.deposit.bean.TimeOrderCountItemBean;
import com.evdetec.finance.portfolio.entity.TimeDeposit;

import java.util.List;

public class TimeDepositData {

    public TimeDeposit timeDeposit;
    public TimeOrderCountItemBean orderCount;
    public List<TimeDepositItemBean> timeDepositItems;
}
