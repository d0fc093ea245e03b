package finance.payment.model;

import android.util.Pair;

import java.util.List;

import f.j.a.a.a.k.b_2;

/**
 * Type 202 matches VaGuideDelegate, which renders each step pair as a row.
 */
public class VaGuideItem implements b_2 {
    public List<Pair<String, String>> steps;

    @Override
    public int getItemType() {
        return 202;
    }
}
