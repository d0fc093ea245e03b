/*
 * Label and code for the type 201 row that VaCodeDelegate binds; code is the value the copy button
 * copies.
 */
package finance.payment.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class VaCodeItem implements MultiItemEntity {
    public String label;
    public String code;

    @Override
    public int getItemType() {
        return 201;
    }
}
