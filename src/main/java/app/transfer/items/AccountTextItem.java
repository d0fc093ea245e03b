/*
 * List entry holding one string, which the multi-type adapter sees as item type 102.
 */
package app.transfer.items;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AccountTextItem implements MultiItemEntity {
    public String text;

    public AccountTextItem(String txt) {
        text = txt;
    }

    @Override
    public int getItemType() {
        return 102;
    }
}
