/*
 * A title and a list of string pairs for one multi-type list row, reporting item type 401.
 */
package finance.payment.model;

import android.util.Pair;

import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PairSectionItem implements MultiItemEntity {
    public String title;
    public List<Pair<String, String>> pairs;

    @Override
    public int getItemType() {
        return 401;
    }
}
