/*
 * Gson TypeToken carrying List<TimeDepositItemBean> so that holdings deserialize as beans.
 */
package finance.deposit.data;

import com.evdetec.finance.deposit.bean.TimeDepositItemBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class TimeDepositListToken extends TypeToken<List<TimeDepositItemBean>> {
    public TimeDepositListToken(TimeDepositRepository repository) {}
}
