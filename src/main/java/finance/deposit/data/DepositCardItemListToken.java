/*
 * Gson TypeToken whose getType() yields List<DepositCardItem>, so the element type survives
 * erasure.
 */
package finance.deposit.data;

import com.cyvotix.business.card.bean.DepositCardItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class DepositCardItemListToken extends TypeToken<List<DepositCardItem>> {
    public DepositCardItemListToken(DepositCardRepository repository) {}
}
