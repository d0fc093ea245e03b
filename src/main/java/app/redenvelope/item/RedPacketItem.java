package app.redenvelope.item;

import com.evdetec.promotion.redenvelope.bean.RedPacketBean;

import f.j.a.a.a.k.b_2;

public class RedPacketItem extends RedPacketBean implements b_2 {
    /**
     * Copies only name, receive time and amount; other fields of the source bean stay unset.
     */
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
