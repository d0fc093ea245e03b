/*
 * Marker item with no fields for the type 103 other-bank row.
 */
package finance.payment.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class OtherBankItem implements MultiItemEntity {

    @Override
    public int getItemType() {
        return 103;
    }
}
