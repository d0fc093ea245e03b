/*
 * Key and value strings held as a Pair, reporting item type 400 to a multi-type adapter.
 */
package finance.payment.model;

import android.util.Pair;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HighlightPairItem extends Pair<String, String> implements MultiItemEntity {
    public HighlightPairItem(String key, String value) {
        super(key, value);
    }

    @Override
    public int getItemType() {
        return 400;
    }
}
