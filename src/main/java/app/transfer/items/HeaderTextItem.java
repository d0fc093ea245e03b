/*
 * List entry holding one string, which the multi-type adapter sees as item type 100.
 */
package app.transfer.items;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HeaderTextItem implements MultiItemEntity {
    public String text;

    public HeaderTextItem(String txt) {
        text = txt;
    }

    @Override
    public int getItemType() {
        return 100;
    }
}
