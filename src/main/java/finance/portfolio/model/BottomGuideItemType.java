/*
 * A data-free marker item whose type 6 routes it to BottomGuideProvider.
 */
package finance.portfolio.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class BottomGuideItemType implements MultiItemEntity {
    @Override
    public int getItemType() {
        return 6;
    }
}
