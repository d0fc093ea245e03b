package finance.payment.model;

import android.util.Pair;

import java.util.List;

import f.j.a.a.a.k.b_2;

/**
 * Item type 401, kept distinct from the other types returned here.
 */
public class PairSectionItem implements b_2 {
    public String title;
    public List<Pair<String, String>> pairs;

    @Override
    public int getItemType() {
        return 401;
    }
}
