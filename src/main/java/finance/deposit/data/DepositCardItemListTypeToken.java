/*
 * Gson TypeToken that keeps the full List<DepositCardItem> type for deserializing card lists.
 */
package finance.deposit.data;

import com.cyvotix.business.card.bean.DepositCardItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class DepositCardItemListTypeToken extends TypeToken<List<DepositCardItem>> {
    public DepositCardItemListTypeToken(DepositCardRepository repository) {}
}
