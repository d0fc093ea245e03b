/*
 * Steps as string pairs for the type 202 row, which VaGuideDelegate shows in its nested list.
 */
package finance.payment.model;

import android.util.Pair;

import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class VaGuideItem implements MultiItemEntity {
    public List<Pair<String, String>> steps;

    @Override
    public int getItemType() {
        return 202;
    }
}
