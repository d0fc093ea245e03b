package finance.payment.model;

import android.util.Pair;

import f.j.a.a.a.k.b_2;

/**
 * Item type 400, kept distinct from the other types returned here.
 */
public class HighlightPairItem extends Pair<String, String> implements b_2 {
    public HighlightPairItem(String key, String value) {
        super(key, value);
    }

    @Override
    public int getItemType() {
        return 400;
    }
}
