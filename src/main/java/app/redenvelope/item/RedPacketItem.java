/*
 * Copies product name, receive time and amount from a RedPacketBean into a list item of type 2,
 * which the adapter routes to DetailItemDelegate. No other bean fields are copied.
 */
package app.redenvelope.item;

import com.evdetec.promotion.redenvelope.bean.RedPacketBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RedPacketItem extends RedPacketBean implements MultiItemEntity {
    public RedPacketItem(RedPacketBean redPacketBean) {
        setRedProdName(redPacketBean.getRedProdName());
        setRedPacketsReceiveTime(redPacketBean.getRedPacketsReceiveTime());
        setRedPacketsAmt(redPacketBean.getRedPacketsAmt());
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
