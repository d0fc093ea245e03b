/*
 * Data for the type 302 row that DepositSectionDelegate binds: nested entries plus tips text,
 * which is hidden when empty.
 */
package finance.payment.model;

import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class DepositSectionItem implements MultiItemEntity {
    public List<MultiItemEntity> items;
    public String tips;

    @Override
    public int getItemType() {
        return 302;
    }
}
